/*
 * Adapts one untyped delegate to several unrelated roles, and each method casts it to the single
 * type it needs. That type may be a ContentInfo.Builder, a RecyclerLayout or RecyclerView, a
 * ListDiffer, a ProviderEngine, a KeysetBuilder, a ContentInfoWrapper decoder, a LinkedHashMap of
 * GenerationalId to StopToken, or a SignInStore, StateListener or StateOwner. The constructor used
 * therefore decides which methods can run, and any other call fails with ClassCastException. The
 * keyset methods lock on the instance, so drawing a fresh key id and appending the key happen
 * under one lock.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ContentBuilderHolder implements ContentInfoBuilder, IntentBuilder, EnginePolicy, ChildViewCallback {

    /**
     * Shared holder created lazily by getInstance. It is null until the first call, and afterwards
     * every call returns this same object.
     */
    public static ContentBuilderHolder instance;

    /**
     * The only state. A constructor or getInstance sets it, and each method reinterprets it with a
     * cast.
     */
    public Object delegate;

    /**
     * Picks the delegate by code: 12 leaves it null, 20 creates the map used by remove,
     * removeAllMatching and getOrCreate, and any other value creates the decoder that crypt uses.
     */
    public ContentBuilderHolder(int case1) {
        switch (case1) {
            case 12: {
                delegate = null;
                break;
            }
            case 20: {
                delegate = new LinkedHashMap();
                break;
            }
            default: {
                delegate = new ContentInfoWrapper(21, GaloisField.DEFAULT);
            }
        }
    }

    /**
     * setUri, setFlags, setExtras and build all work on the ContentInfo.Builder made by the
     * ClipData constructor, so their settings accumulate on one builder.
     */
    @Override
    public void setUri(Uri uri) {
        ContentInfoApi.setLinkUri((ContentInfo.Builder) this.delegate, uri);
    }

    /**
     * Right edge of the usable area, found as width minus right padding; for example 1080 - 24 =
     * 1056.
     */
    @Override
    public int remaining() {
        RecyclerLayout lm = (RecyclerLayout) this.delegate;
        return lm.width - lm.getPaddingRight();
    }

    /**
     * Builds the platform ContentInfo from the accumulated settings and wraps it in a
     * ContentInfoWrapper inside a ContentPayload.
     */
    @Override
    public ContentPayload build() {
        ContentInfo.Builder builder = (ContentInfo.Builder) this.delegate;
        return new ContentPayload(
                new ContentInfoWrapper(
                        builder.build()));
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoApi.setFlags((ContentInfo.Builder) this.delegate, flags);
    }

    /**
     * Top edge including decorations: the view's top minus its item inset and its top margin, e.g.
     * 100 - 8 - 4 = 88. The layout params must be ItemLayoutParams, which is read both directly
     * and as MarginLayoutParams.
     */
    @Override
    public int getDecoratedTop(View view) {
        return view.getTop()
            - ((ItemLayoutParams) view.getLayoutParams()).insets.top
            - ((ViewGroup.MarginLayoutParams) (ItemLayoutParams) view.getLayoutParams())
                .topMargin;
    }

    @Override
    public int getItemCount() {
        return ((RecyclerLayout) this.delegate).getPaddingLeft();
    }

    /**
     * Compares the contents at two list positions. Two non-null items go to the configured content
     * comparator, two nulls count as equal, and a null paired with an item throws AssertionError.
     */
    public boolean equalsAt(int oldPosition, int newPosition) {
        ListDiffer differ = (ListDiffer) this.delegate;
        Object elem1 = differ.oldItems.get(oldPosition);
        Object elem2 = differ.newItems.get(newPosition);
        if (elem1 != null && elem2 != null) {
            return (Boolean) ((BinaryFunction)
                    ((ItemCallbacks)
                            differ.config.diffCallback.callbacks)
                            .contentComparator)
                    .apply(elem1, elem2);
        }
        if (elem1 == null && elem2 == null) {
            return true;
        }
        throw new AssertionError();
    }

    /**
     * Only checks that both positions hold non-null items, throwing AssertionError otherwise.
     */
    public void checkItem(int oldPosition, int newPosition) {
        ListDiffer differ = (ListDiffer) this.delegate;
        Object obj1 = differ.oldItems.get(oldPosition);
        Object obj2 = differ.newItems.get(newPosition);
        if (obj1 == null || obj2 == null) {
            throw new AssertionError();
        }
        Object callbacks = differ.config.diffCallback.callbacks;
    }

    @Override
    public View getChildAt(int i) {
        return ((RecyclerLayout) this.delegate).getChildAt(i);
    }

    // Tries each preferred security provider in turn and keeps the first failure as the cause.
    @Override
    public Object createEngine(String algorithm) {
        try {
            // Providers are tried in this order of preference. Names not installed in Security are
            // skipped, so the list holds zero to three entries.
            String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
            ArrayList providers = new ArrayList<>();
            int index = 0;
            for (int i = 0; i < 3; i++) {
                Provider provider = Security.getProvider(providerNames[i]);
                if (provider != null) {
                    providers.add(provider);
                }
            }
            int size = providers.size();
            Exception cause = null;
            // Returns from the first provider whose getInstance succeeds; a later provider is
            // tried only after an earlier one throws.
            while (index < size) {
                Object candidate = providers.get(index);
                index++;
                Provider provider = (Provider) candidate;
                try {
                    return ((ProviderEngine) this.delegate).getInstance(algorithm, provider);
                } catch (Exception e) {
                    if (cause == null) {
                        cause = e;
                    }
                }
            }
            // Reached when no provider was installed, which leaves the cause null, or when every
            // installed provider failed.
            throw new GeneralSecurityException("No good Provider found.", cause);
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked exceptions included, without
            // declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Compares by key. Both items are mapped through the configured key selector and the keys
     * compared with null-safe equality. Two nulls match, while a null and an item do not match;
     * equalsAt throws in that case instead.
     */
    public boolean hashEqualAt(int oldPosition, int newPosition) {
        ListDiffer differ = (ListDiffer) this.delegate;
        Object obj1 = differ.oldItems.get(oldPosition);
        Object obj2 = differ.newItems.get(newPosition);
        if (obj1 == null || obj2 == null) {
            return obj1 == null && obj2 == null;
        }
        return Intrinsics.areEqual(
                ((UnaryFunction)
                                ((ItemCallbacks)
                                                differ.config
                                                        .diffCallback
                                                        .callbacks)
                                        .keySelector)
                        .apply(obj1),
                ((UnaryFunction)
                                ((ItemCallbacks)
                                                differ.config
                                                        .diffCallback
                                                        .callbacks)
                                        .keySelector)
                        .apply(obj2));
    }

    /**
     * When a child exists at the index, its animation is cleared before removal; removeViewAt runs
     * in every case.
     */
    public void removeChildAt(int index) {
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        View view = recyclerView.getChildAt(index);
        if (view != null) {
            recyclerView.getChildViewHolder(view);
            ChildAnimator animator = recyclerView.r;
            view.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    /**
     * Changes visibility only for a view that still has a parent, but calls update(0) on the
     * listener either way.
     */
    public void hideView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((StateListener) this.delegate).update(0);
    }

    public void stop() {
        ((StateOwner) this.delegate).dispatcher.stop();
    }

    @Override
    public int getDecoratedBottom(View view) {
        return view.getBottom()
            + ((ItemLayoutParams) view.getLayoutParams()).insets.bottom
            + ((ViewGroup.MarginLayoutParams) (ItemLayoutParams) view.getLayoutParams())
                .bottomMargin;
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoApi.setExtras((ContentInfo.Builder) this.delegate, bundle);
    }

    /**
     * Appends a new enabled key built from the template to the keyset under construction.
     * createEntry picks an id absent from that keyset, and holding this object's lock across both
     * steps keeps another caller from taking that id before the key is added.
     */
    public void setIvParameterSpec(KeyTemplateData template) throws GeneralSecurityException {
        synchronized (this) {
            try {
                KeysetKey key = createEntry(
                                KeyRegistry.newKeyData(template),
                                template.getPrefixType());
                KeysetBuilder builder = (KeysetBuilder) this.delegate;
                builder.copyOnWrite();
                KeysetProto.addKey(
                        (KeysetProto) builder.instance, key);
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Gathers the bytes at offset into an int array, runs the delegate's decode with the
     * error-correction count, and writes the corrected data bytes back in place; a
     * ReedSolomonError becomes a ChecksumError. Interleave 0 uses every byte, while 1 or 2 uses
     * only even or odd indices. For dataCount 4, ecCount 2 and interleave 2, total is 6 and step
     * 2. The array gets bytes 1, 3 and 5, decode receives 1, and only bytes 1 and 3 are written
     * back.
     */
    public int crypt(
            byte[] bytes, int offset, int dataCount, int ecCount, int interleave)
            throws ChecksumError {
        int total = dataCount + ecCount;
        int step = interleave == 0 ? 1 : 2;
        int[] data = new int[total / step];
        for (int index = 0; index < total; ++index) {
            if (interleave == 0
                    || index % 2 == interleave - 1) {
                // The & 0xFF turns each signed byte into 0 to 255 before decoding.
                data[index / step] =
                        bytes[index + offset] & 0xFF;
            }
        }
        try {
            int result =
                    ((ContentInfoWrapper)
                                    this.delegate)
                            .decode(
                                    data,
                                    ecCount / step);
            // Only positions below dataCount are copied back, so the error-correction bytes keep
            // their original values.
            for (int index = 0; index < dataCount; ++index) {
                if (interleave == 0
                        || index % 2 == interleave - 1) {
                    bytes[index + offset] =
                            (byte)
                                    data[index / step];
                }
            }
            return result;
        } catch (ReedSolomonError e) {
            throw ChecksumError.create();
        }
    }

    public ContentBuilderHolder(ClipData clip, int source) {
        this.delegate = ContentInfoApi.newBuilder(clip, source);
    }

    /**
     * Accepts any delegate, so the caller must pass the type that the methods it will call expect.
     */
    public ContentBuilderHolder(Object object) {
        this.delegate = object;
    }

    /**
     * On the first call, under the class lock, creates the shared holder from the application
     * context's SignInStore. The store is loaded, and if a default account id is stored, the
     * sign-in options saved under that id are parsed. A JSONException from that parse is ignored,
     * so creation still completes.
     */
    public static synchronized ContentBuilderHolder getInstance(Context context) {
        ContentBuilderHolder holder;
        Context applicationContext = context.getApplicationContext();
        synchronized (ContentBuilderHolder.class) {
            try {
                holder = instance;
                if (holder == null) {
                    ContentBuilderHolder created =
                            new ContentBuilderHolder();
                    SignInStore store = SignInStore.getInstance(applicationContext);
                    created.delegate = store;
                    store.load();
                    String accountId =
                            store.getString(
                                    "defaultGoogleSignInAccount");
                    if (!TextUtils.isEmpty(accountId)) {
                        String optionsJson =
                                store.getString(
                                        SignInStore.buildKey(
                                                "googleSignInOptions",
                                                accountId));
                        if (optionsJson != null) {
                            try {
                                GoogleSignInOptions.b(
                                        optionsJson);
                            } catch (JSONException unused) {
                            }
                        }
                    }
                    // The holder is published only after loading, so later callers never see an
                    // unloaded store.
                    instance = created;
                    holder = created;
                }
            } catch (Throwable th) {
                throw th;
            }
        }
        return holder;
    }

    public ContentBuilderHolder() {}

    /**
     * Draws random ids until hasKeyId reports one that this keyset does not use, and rejects
     * UNKNOWN_PREFIX. It then builds a key holding the key data, that id, an enabled status and
     * the prefix type. The id is not reserved here; it stays unique only if the key is added under
     * the same lock, as setIvParameterSpec does.
     */
    public KeysetKey createEntry(KeyDataProto primitiveKey, OutputPrefix outputPrefixType) throws GeneralSecurityException {
        synchronized (this) {
            int keyId;
            synchronized (this) {
                do {
                    keyId = RandomIds.newKeyId();
                } while (hasKeyId(keyId));
            }
            if (outputPrefixType
                    == OutputPrefix.UNKNOWN_PREFIX) {
                throw new GeneralSecurityException(
                        "unknown output prefix type");
            }
            MessageBuilder keyData =
                    KeysetKey.newBuilder();
            keyData.copyOnWrite();
            KeysetKey.setKeyData(
                    (KeysetKey)
                            keyData.instance,
                    primitiveKey);
            keyData.copyOnWrite();
            KeysetKey.setKeyId((KeysetKey) keyData.instance, keyId);
            keyData.copyOnWrite();
            KeysetKey.setEnabled((KeysetKey) keyData.instance);
            keyData.copyOnWrite();
            KeysetKey.setPrefixType(
                    (KeysetKey)
                            keyData.instance,
                    outputPrefixType);
            return
                    (KeysetKey)
                            keyData.build();
        }
    }

    /**
     * Builds the keyset as it stands and passes it to HttpRequest.fromKeyset.
     */
    public synchronized HttpRequest toProto() {
        return HttpRequest.fromKeyset(
                (KeysetProto)
                        ((KeysetBuilder) this.delegate).build());
    }

    /**
     * Scans the keyset's keys in order and stops at the first matching id; an empty keyset gives
     * false.
     */
    public boolean hasKeyId(int keyId) {
        synchronized (this) {
            Iterator<KeysetKey> iterator =
                    Collections.unmodifiableList(
                            ((KeysetProto)
                                            ((KeysetBuilder) this.delegate).instance)
                                    .getKeys())
                            .iterator();
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
            } while (((KeysetKey) iterator.next()).getKeyId()
                    != keyId);
            return true;
        }
    }

    /**
     * id.getClass() throws NullPointerException for a null id before the map is touched. An id
     * with no entry returns null.
     */
    public StopToken remove(GenerationalId id) {
        id.getClass();
        return (StopToken)
                ((LinkedHashMap) this.delegate).remove(id);
    }

    /**
     * Removes and returns every token whose id's specId equals the argument exactly, in the map's
     * insertion order. Matches are copied first and removed afterwards, because removing from the
     * map while iterating its entry set would throw ConcurrentModificationException. For example,
     * entries for specs a, b and a yield the two a tokens and leave only b.
     */
    public List removeAllMatching(String prefix) {
        prefix.getClass();
        LinkedHashMap hm =
                (LinkedHashMap)
                        this.delegate;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry :
                (Set<Map.Entry>) hm.entrySet()) {
            if (Intrinsics.areEqual(
                    ((GenerationalId)
                                    entry.getKey())
                            .specId,
                            prefix)) {
                linkedHashMap.put(
                        entry.getKey(),
                        entry.getValue());
            }
        }
        Iterator<GenerationalId> it =
                linkedHashMap.keySet()
                        .iterator();
        while (it.hasNext()) {
            hm.remove(it.next());
        }
        return CollectionsKt.toList(
                linkedHashMap.values());
    }

    /**
     * Returns the stored token for the id, or creates, stores and returns a new one, so repeated
     * calls with an equal id get the same token.
     */
    public StopToken getOrCreate(GenerationalId id) {
        LinkedHashMap hm =
                (LinkedHashMap)
                        this.delegate;
        Object obj = hm.get(id);
        if (obj == null) {
            obj = new StopToken(id);
            hm.put(id, (StopToken) obj);
        }
        return (StopToken) obj;
    }

    /**
     * Clears every stored preference while holding the store's lock, and the finally block
     * releases the lock even if the edit throws.
     */
    public synchronized void clearPrefs() {
        SignInStore store =
                (SignInStore)
                        this.delegate;
        store.lock.lock();
        try {
            store.prefs.edit().clear().apply();
        } finally {
            store.lock.unlock();
        }
    }

    /**
     * The unchecked cast to the type parameter is erased, so the throw passes the original
     * throwable through. The RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
