/*
 * Holds four untyped slots (primary, active, secondary, extra) whose contents depend on the
 * constructor used; each method casts the slots to the types it expects, so a method only works on
 * an instance built for it. Built with 4, primary is the list of added fragments and active a
 * who-to-FragmentState map, shared by makeActive, makeInactive and the lookups. Built from a
 * LinkedHashMap it is a translation table: primary keeps the entries for translate, active a
 * lower-cased copy, secondary the placeholder regex and extra compiled placeholder patterns. The
 * plain constructors leave the slots to callers, as the permission caches, action-mode callbacks
 * and cancel handling expect.
 */
package unnamed;

import kotlin.text.RegexOption;
import kotlin.collections.SetsKt;
import java.util.concurrent.Executor;
import com.google.zxing.NotFoundException;
import androidx.collection.LongSparseArray;
import androidx.collection.ArrayMap;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class FragmentStore implements CancelListener {

    /**
     * Shared instance, created lazily by getInstance with the default slot layout.
     */
    public static FragmentStore instance;

    public Object primary;
    public Object active;
    public Object secondary;
    public Object extra;

    public FragmentStore() {
    }

    /**
     * Chooses a slot layout by number: 4 and 6 use hash maps (4 with a list in primary), 8 uses
     * AndroidX collections, and any other value, including the 0 used by getInstance, leaves three
     * slots null and puts an ArrayDeque in extra.
     */
    public FragmentStore(int i) {
        switch (i) {
            case 4:
                this.primary = new ArrayList<>();
                this.active = new HashMap<>();
                this.secondary = new HashMap<>();
                return;
            case 6:
                this.primary = new HashMap();
                this.active = new HashMap();
                this.secondary = new HashMap();
                this.extra = new HashMap();
                return;
            case 8:
                this.primary = new ArrayMap(0);
                this.active = new SparseArray();
                this.secondary = new LongSparseArray();
                this.extra = new ArrayMap(0);
                return;
            default:
                this.primary = null;
                this.active = null;
                this.secondary = null;
                this.extra = new ArrayDeque();
                return;
        }
    }

    public FragmentStore(Object primary, Object active, Object secondary, Object extra) {
        this.primary = primary;
        this.active = active;
        this.secondary = secondary;
        this.extra = extra;
    }

    /**
     * Histogram setup: the source goes in primary, a shared empty byte array in active and 32 int
     * counters in secondary.
     */
    public FragmentStore(LuminanceInput source) {
        this.primary = source;
        active = EMPTY_BYTES;
        secondary = new int[32];
    }

    /**
     * Builds the translation table. active gets a copy whose keys are lower-cased with
     * Locale.ROOT; its capacity comes from MapHelpers.mapCapacity on the entry count but never
     * falls below 16.
     */
    public FragmentStore(LinkedHashMap linkedHashMap) {
        this.primary = linkedHashMap;
        Iterable entries = linkedHashMap.entrySet();
        int capacity = MapHelpers.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        Map map = new LinkedHashMap(capacity);
        Iterator<Map.Entry> it = entries.iterator();
        while (it.hasNext()) {
            Map.Entry entry = it.next();
            map.put(CodeHelpers.toLowerCaseWith(Locale.ROOT, (String) entry.getKey(), Locale.ROOT), entry.getValue());
        }
        this.active = map;

        // Keys containing {{n}} placeholders are turned into match patterns
        this.secondary = new RegexCompiler("\\{\\{(\\d+)\\}\\}");
        // Only entries whose key contains at least one {{n}} placeholder are turned into patterns;
        // plain keys are served from primary by translate.
        Iterable iter1 = ((LinkedHashMap) primary).entrySet();
        ArrayList list = new ArrayList();
        Iterator entryIterator = iter1.iterator();
        while (entryIterator.hasNext()) {
            Object item = entryIterator.next();
            Map.Entry entry = (Map.Entry) item;
            if (((RegexCompiler) secondary).pattern.matcher((CharSequence) entry.getKey()).find()) {
                list.add(item);
            }
        }
        // Candidates are ordered by BillerSorter(5, this) before compiling, so result keeps that
        // order.
        Iterable entrySet = CollectionsKt.sortedWith(list, new BillerSorter(5, this));
        List<PatternGroup> result = new ArrayList<>();
        Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Map.Entry<String, String> entry = iterator.next();
            String key = entry.getKey();
            String value = entry.getValue();
            List list2 = SequencesKt.toList(RegexCompiler.findAll((RegexCompiler) secondary, key));
            // Keys with more than eight placeholders are skipped entirely.
            if (list2.size() <= 8) {
                String otherText = ((RegexCompiler) secondary).replace(key, "");
                // Letters are counted in the key with every placeholder removed; for "{{1}}:
                // {{2}}" the count is 0, so that key is dropped.
                int length = otherText.length();
                int count = 0;
                for (int i = 0; i < length; i += 1) {
                    if (Character.isLetter(otherText.charAt(i))) {
                        count += 1;
                    }
                }
                // Require at least three letters outside the placeholders
                if (count < 3) {
                    continue;
                }
                // The pattern quotes each literal run, puts a lazy (.+?) group in place of each
                // placeholder and anchors both ends; "Paid {{1}} to {{2}}" becomes ^\QPaid
                // \E(.+?)\Q to \E(.+?)\Q\E$.
                StringBuilder builder = new StringBuilder("^");
                int index = 0;
                Iterator txtMatcher = list2.iterator();
                while (txtMatcher.hasNext()) {
                    Matcher matcher = ((RegexMatch) txtMatcher.next()).matcher;
                    IntRange range = RangesKt.until(matcher.start(), matcher.end());
                    builder.append(Pattern.quote(key.substring(index, range.getFirst())));
                    builder.append("(.+?)");
                    // index moves to the match end (last index of start until end, plus one), so
                    // the next literal starts right after the placeholder.
                    index = RangesKt.until(matcher.start(), matcher.end()).getLast() + 1;
                }
                builder.append(Pattern.quote(key.substring(index)));
                builder.append('$');
                String pattern = builder.toString();
                // DOT_MATCHES_ALL lets a captured value span line breaks.
                RegexCompiler buf_string_matcher = new RegexCompiler(pattern, SetsKt.setOf(RegexOption.DOT_MATCHES_ALL));
                // Collects each placeholder's digits in order of appearance, e.g. ["1", "2"], so
                // capture group k lines up with the k-th entry.
                List list3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                Iterator areaMatcher = list2.iterator();
                while (areaMatcher.hasNext()) {
                    RegexMatch matcher = (RegexMatch) areaMatcher.next();
                    ReverseListIterable area_index = (ReverseListIterable) matcher.groupValues();
                    String a_index = (String) area_index.get(1);
                    list3.add(a_index);
                }

                PatternGroup dataClass = new PatternGroup(buf_string_matcher, value, list3);
                result.add(dataClass);
            }
        }

        // extra holds the compiled PatternGroups; translate in this class reads only primary.
        this.extra = result;
    }

    /**
     * Reads glyph metadata from a table: extra keeps the typeface, primary the reader, and
     * secondary a GlyphTable created with 1024.
     */
    public FragmentStore(Typeface familyTypeface, TableReader reader) {
        this.extra = familyTypeface;
        primary = reader;
        secondary = new GlyphTable(1024);
        // Vector lengths are read through the offset stored at the field position
        int tableOffset = reader.fieldOffset(6);
        int chars;
        // fieldOffset gives 0 when field 6 is absent, which means zero entries; otherwise the int
        // at the vector position is a relative offset to the vector, whose first int is its
        // length.
        if (tableOffset != 0) {
            int vectorOffset = tableOffset + reader.offset;
            chars = reader.buffer.getInt(reader.buffer.getInt(vectorOffset) + vectorOffset);
        } else {
            chars = 0;
        }
        // Two chars are reserved per entry because a codepoint above U+FFFF needs a surrogate
        // pair; a smaller codepoint leaves the second slot as '\0'.
        active = new char[2 * chars];

        int tableOffset1 = reader.fieldOffset(6);
        int count;
        if (tableOffset1 != 0) {
            int vectorOffset = tableOffset1 + reader.offset;
            count = reader.buffer.getInt(reader.buffer.getInt(vectorOffset) + vectorOffset);
        } else {
            count = 0;
        }

        for (int i = 0; i < count; i++) {
            CodepointLookup fontLookup = new CodepointLookup(this, i);
            TableEntry fontRecord = fontLookup.getEntry();
            int val = fontRecord.fieldOffset(4);
            int codepoint = val != 0 ? fontRecord.buffer.getInt(val + fontRecord.offset) : 0;
            char[] arrStack_1 = (char[]) active;
            int trueStart = 2 * i;
            // Entry i always writes at 2*i, so each codepoint keeps a fixed slot whatever its
            // length.
            Character.toChars(codepoint, arrStack_1, trueStart);
            CodepointLookup paletteLookup = fontLookup;
            TableEntry fontRecord1 = paletteLookup.getEntry();
            int val1 = fontRecord1.fieldOffset(16);
            int count1;
            if (val1 != 0) {
                int vectorOffset1 = val1 + fontRecord1.offset;
                count1 = fontRecord1.buffer.getInt(fontRecord1.buffer.getInt(vectorOffset1) + vectorOffset1);
            } else {
                count1 = 0;
            }
            // Each entry must carry a non-empty codepoint sequence in field 16, or Clamp.require
            // rejects the metadata.
            Clamp.require("invalid metadata codepoint length", count1 > 0);
            GlyphTable metaUtil = (GlyphTable) secondary;
            CodepointLookup lookup = paletteLookup;
            TableEntry fontRecord2 = lookup.getEntry();
            int val2 = fontRecord2.fieldOffset(16);
            int addr;
            if (val2 != 0) {
                int vectorOffset2 = val2 + fontRecord2.offset;
                addr = fontRecord2.buffer.getInt(fontRecord2.buffer.getInt(vectorOffset2) + vectorOffset2);
            } else {
                addr = 0;
            }
            // The entry is registered in the GlyphTable with 0 and the sequence length minus one,
            // e.g. 0 and 2 for a three-codepoint sequence.
            int count2 = addr - 1;
            metaUtil.put(
                    lookup,
                    0,
                    count2
            );
        }
    }

    /**
     * Copies the builder's four maps, so later changes to the builder's maps do not reach this
     * store; the copies are shallow.
     */
    public FragmentStore(TableBuilder tableBuilder) {
        primary = new HashMap(tableBuilder.first);
        active = new HashMap(tableBuilder.second);
        secondary = new HashMap(tableBuilder.third);
        extra = new HashMap(tableBuilder.fourth);
    }

    /**
     * Synchronized on the class, so concurrent first calls create a single instance.
     */
    public synchronized static FragmentStore getInstance() {
        if (instance == null) {
            instance = new FragmentStore(0);
        }
        return instance;
    }

    /**
     * Picks a threshold from a histogram: the tallest bucket, then a second bucket scored by
     * height times squared distance from it, then the best valley between them. With 32 buckets,
     * 100 at 5 and 50 at 25, bucket 25 scores 50*20*20 = 20000, the gap 20 exceeds 32/16 = 2, and
     * the valley search covers 24 down to 6.
     */
    public static int findPeakIndex(int[] histogram) throws NotFoundException {
        int max = 0;
        int firstPeak = 0;
        // find 2 peaks, one is largest
        int firstPeakSize = 0;
        int length = histogram.length;
        for (int x = 0; x < length; x += 1) {
            int value = histogram[x];
            // The strict comparison keeps the earliest bucket when two are equally tall.
            if (value > firstPeakSize) {
                firstPeak = x;
                firstPeakSize = value;
            }
            if (value > max) {
                max = value;
            }
        }

        int secondPeak = 0;
        int secondPeakScore = 0;
        for (int x = 0; x < length; x += 1) {
            int distanceToBiggest = x - firstPeak;
            // Encourage more distant second peaks by multiplying by square of distance
            int score = histogram[x] * distanceToBiggest * distanceToBiggest;
            if (score > secondPeakScore) {
                secondPeak = x;
                secondPeakScore = score;
            }
        }

        // Make sure firstPeak has the smaller index
        if (firstPeak > secondPeak) {
            int temp = firstPeak;
            firstPeak = secondPeak;
            secondPeak = temp;
        }

        // If it is too close, then nothing
        if (secondPeak - firstPeak <= length / 16) {
            // An empty or all-zero histogram also lands here, since both peaks stay at 0.
            throw NotFoundException.getNotFoundInstance();
        }

        // Find a value in between them which is below the average at the edges but as far away
        // from the peak as possible
        int bestValley = secondPeak - 1;
        int bestValleyScore = -1;
        // A bucket scores high when it is far from firstPeak, away from secondPeak and far below
        // the tallest bucket; scanning downward with a strict comparison keeps the valley nearest
        // secondPeak among equal scores.
        for (int x = secondPeak - 1; x > firstPeak; x += -1) {
            int fromFirst = x - firstPeak;
            // scale by distance, squared
            int score = fromFirst * fromFirst * (secondPeak - x) * (max - histogram[x]);
            if (score > bestValleyScore) {
                bestValley = x;
                bestValleyScore = score;
            }
        }

        // Shifting left by 3 multiplies the bucket index by 8, e.g. bucket 12 yields 96.
        return bestValley << 3;
    }

    /**
     * A fragment already in the added list is reported through Logs.report and left as it is, with
     * its added flag untouched.
     */
    public void addFragment(Fragment fragment) {
        if (((ArrayList) this.primary).contains(fragment)) {
            Logs.report(fragment, "Fragment already added: ");
            return;
        }
        // The list is changed only under its own monitor, the same one getAddedFragments holds
        // while copying.
        synchronized (((ArrayList) this.primary)) {
            ((ArrayList) this.primary).add(fragment);
        }
        fragment.added = true;
    }

    public void runOnExecutor(Runnable runnable) {
        ((Executor) this.primary).execute(runnable);
    }

    /**
     * Returns null both when who was never active and when makeInactive left a null entry for it.
     */
    public Fragment findFragmentByWho(String who) {
        FragmentState state = (FragmentState) ((HashMap) this.active).get(who);
        if (state != null) {
            return state.fragment;
        }
        return null;
    }

    /**
     * Depth-first search by who through the active fragments and, recursively, each fragment's
     * child manager; null entries from makeInactive are skipped and the first match wins.
     */
    public Fragment findFragmentInChildren(String who) {
        Iterator it = ((HashMap) this.active).values().iterator();
        while (it.hasNext()) {
            FragmentState state = (FragmentState) it.next();
            if (state != null) {
                Fragment fragment = state.fragment;
                if (!who.equals(fragment.who)) {
                    fragment = fragment.childManager.fragmentStore.findFragmentInChildren(who);
                }
                if (fragment != null) {
                    return fragment;
                }
            }
        }
        return null;
    }

    /**
     * Holders are matched by identity of operation and created on first use with the Context in
     * active, so repeated calls with one operation reuse one holder.
     */
    public OperationHolder getOperationHolder(Operation operation) {
        ArrayList holders = (ArrayList) this.secondary;
        int numHolders = holders.size();
        for (int i = 0; i < numHolders; i += 1) {
            OperationHolder holder = (OperationHolder) holders.get(i);
            if (holder != null && holder.operation == operation) {
                return holder;
            }
        }
        OperationHolder mode = new OperationHolder((Context) this.active, operation);
        holders.add(mode);
        return mode;
    }

    public ArrayList getActiveFragments() {
        ArrayList result = new ArrayList();
        for (Object value : ((HashMap) this.active).values()) {
            FragmentState state = (FragmentState) value;
            if (state != null) {
                result.add(state);
            }
        }
        return result;
    }

    /**
     * Unlike getActiveFragments, this keeps one element per key and adds null for fragments that
     * makeInactive has cleared.
     */
    public ArrayList getActiveFragmentsOrNulls() {
        ArrayList result = new ArrayList();
        for (Object value : ((HashMap) this.active).values()) {
            FragmentState state = (FragmentState) value;
            if (state != null) {
                result.add(state.fragment);
            } else {
                result.add(null);
            }
        }
        return result;
    }

    /**
     * An empty list returns the shared immutable empty list without locking; otherwise callers get
     * a copy taken under the list's lock, so later adds do not show up in it.
     */
    public List getAddedFragments() {
        if (((ArrayList) this.primary).isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        synchronized (((ArrayList) this.primary)) {
            return new ArrayList((ArrayList) this.primary);
        }
    }

    /**
     * The result is cached in secondary, where null means not yet checked and 0 from
     * checkCallingOrSelfPermission means granted; a denial is logged at debug level on every call,
     * not just the first.
     */
    public boolean checkAccessNetworkStatePermission(Context ctx) {
        if (((Boolean) secondary) == null) {
            secondary = ctx.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0;
        }
        boolean isPermitted = ((Boolean) secondary).booleanValue();
        if (!isPermitted && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return isPermitted;
    }

    /**
     * Same caching scheme as the network-state check, with active as the cache.
     */
    public boolean checkWakeLockPermission(Context ctx) {
        if (((Boolean) this.active) == null) {
            this.active = ctx.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0;
        }
        boolean isPermitted = ((Boolean) this.active).booleanValue();
        if (!isPermitted) {
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
            }
        }
        return isPermitted;
    }

    /**
     * An existing non-null entry for the same who is kept and the call does nothing; a null left
     * by makeInactive is replaced.
     */
    public void makeActive(FragmentState stateUpdater) {
        Fragment fragment = stateUpdater.fragment;
        HashMap fragments = (HashMap) this.active;
        if (fragments.get(fragment.who) != null) {
            return;
        }
        fragments.put(stateUpdater.fragment.who, stateUpdater);
        if (FragmentManager.isLoggable(2)) {
            Log.v("FragmentManager", "Added fragment to active set " + fragment);
        }
    }

    /**
     * The entry is set to null rather than removed, so the who key stays in the map; a removing
     * fragment is first handed to the TransitionManager in extra, and logging happens only if a
     * state was present.
     */
    public void makeInactive(FragmentState stateUpdater) {
        Fragment f = stateUpdater.fragment;
        if (f.removing) {
            ((TransitionManager) extra).removeTransition(f);
        }

        if (((FragmentState) ((HashMap) active).put(f.who, null)) != null && FragmentManager.isLoggable(2)) {
            Log.v("FragmentManager", "Removed fragment from active set " + f);
        }
    }

    /**
     * The menu item is wrapped with the Context in active before it reaches the
     * ActionMode.Callback in primary, using the same holder that getOperationHolder gives
     * onCreateActionMode.
     */
    public boolean onMenuItemClicked(Operation operation, MenuItem menuItem) {
        return ((ActionMode.Callback) this.primary).onActionItemClicked(getOperationHolder(operation), new MenuItemWrapper((Context) this.active, (MenuItemImpl) menuItem));
    }

    /**
     * As a cancel listener the slots hold the animated view, its parent, the AnimationInfo and the
     * operation; the view's transition is ended before the AnimationInfo is completed.
     */
    @Override
    public void onCancel() {
        View view = (View) this.primary;
        view.clearAnimation();
        ((ViewGroup) this.active).endViewTransition(view);
        ((AnimationInfo) this.secondary).complete();
        if (FragmentManager.isLoggable(2)) {
            Log.v("FragmentManager", "Animation from operation " + ((AnimationOperation) extra) + " has been cancelled.");
        }
    }

    public boolean onCreateActionMode(Operation operation, Menu menu) {
        ActionMode.Callback callback = (ActionMode.Callback) this.primary;
        OperationHolder operationHolder = getOperationHolder(operation);
        ItemPool itemPool = (ItemPool) this.extra;
        // Each menu's wrapper is cached in the ItemPool in extra, so a menu is wrapped once and
        // reused on later calls.
        Menu orDefault = (Menu) itemPool.get(menu);
        if (orDefault == null) {
            orDefault = new MenuWrapper((Context) this.active, (ItemSource) menu);
            itemPool.put(menu, orDefault);
        }
        return callback.onCreateActionMode(operationHolder, orDefault);
    }

    /**
     * Looks up the original-case keys in primary. With "Balance" mapped to "Saldo", "Balance: 50"
     * has ": " at index 7, so the result is "Saldo: 50".
     */
    public String translate(String input) {
        final Map<String, String> mapping = (LinkedHashMap) this.primary;

        // 1) If there’s a direct match, return it immediately
        String direct = mapping.get(input);
        if (direct != null) {
            return direct;
        }

        // 2) Otherwise look for a prefix of 1 to 60 chars followed by ": "
        int idx = StringsKt.indexOf(input, ": ", 0, false);
        // The separator must sit at index 1 to 60; a missing separator gives -1 and one at index 0
        // leaves an empty prefix, so both fall through to return the input unchanged.
        if (1 <= idx && idx < 61) {
            String prefix = input.substring(0, idx);
            String translated = mapping.get(prefix);
            if (translated != null) {
                // Append the rest of the original string (including ": ")
                return translated + input.substring(idx);
            }
        }

        // 3) No changes (either no match or prefix not found in mapping)
        return input;
    }

    /**
     * Shared empty array that the histogram constructor places in active.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];
}
