/*
 * Installed as the uncaught-exception handler, keeping the old one. On a crash it formats a text
 * report and writes it in UTF-8 over any earlier report, then delegates so normal crash handling
 * still runs.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.text.Charsets;

/**
 * Uncaught-exception handler: writes the crash (time, thread and stack trace) to
 * files/last_crash.txt, which the diagnostics row of the More screen shows, then hands the
 * exception to the previous handler so the process ends as usual.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previousHandler;
    public final Context context;

    public CrashHandler(Thread.UncaughtExceptionHandler previousHandler, Context context) {
        this.previousHandler = previousHandler;
        // The application context is kept because it outlives any activity and still gives the
        // files directory at crash time.
        this.context = context.getApplicationContext();
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        try {
            StringWriter trace = new StringWriter();
            throwable.printStackTrace(new PrintWriter(trace));
            // The fixed US locale keeps digits and layout the same on every device; the time is
            // the device's local time.
            String report = "Time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date())
                    + "\nThread: " + thread.getName() + "\n\n" + trace;
            // FileOutputStream without append truncates the file, so it only ever holds the latest
            // crash.
            Writer writer = new OutputStreamWriter(new FileOutputStream(new File(context.getFilesDir(), "last_crash.txt")), Charsets.UTF_8);
            try {
                writer.write(report);
            } finally {
                writer.close();
            }
        } catch (Throwable ignored) {
            // The crash is still passed on when the report cannot be written.
        }
        // With no earlier handler, the method just returns after writing.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
