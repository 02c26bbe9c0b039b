/*
 * Builds, once when the class is initialized, the main-thread coroutine dispatcher held in
 * mainDispatcher. The static block reads an optional system property, lists dispatcher factories
 * from a fixed single-entry array, keeps the first, and wraps a handler for the main Looper in a
 * MainHandlerContext. With no factory or no main looper it throws IllegalStateException, so the
 * first access to the class fails with ExceptionInInitializerError.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;

public abstract class MainDispatcherHolder {
    public static final MainHandlerContext mainDispatcher;

    static {
        // Reading the field initializes its class.
        int version = VersionInfo.value;
        Object factory = null;
        String str = null;
        try {
            str = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException unused) {
        }
        if (str != null) {
            Boolean.parseBoolean(str);
        }
        Iterator it;
        try {
            it = Arrays.asList(new DispatcherFactory[]{new DispatcherFactory()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        Iterator factories = SequencesKt.toList(SequencesKt.asSequence(it)).iterator();
        if (factories.hasNext()) {
            factory = factories.next();
            // When several factories are listed, the first is kept and the rest are only touched.
            if (factories.hasNext()) {
                ((DispatcherFactory) factory).getClass();
                do {
                    ((DispatcherFactory) factories.next()).getClass();
                } while (factories.hasNext());
            }
        }
        if ((DispatcherFactory) factory != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper == null) {
                Intrinsics.throwIllegalState("The main looper is not available");
                throw null;
            }
            mainDispatcher = new MainHandlerContext(HandlerDispatchers.createHandler(mainLooper), false);
        } else {
            Intrinsics.throwIllegalState("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
            throw null;
        }
    }
}
