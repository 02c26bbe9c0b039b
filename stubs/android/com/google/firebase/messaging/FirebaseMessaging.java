// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which is not
// served here: its tokens come from Google's servers. This class keeps only the members the app
// calls. The token is a stand-in: a random device id, made once and kept in the application's
// preferences, handed out through the same play-services Task API as the real client.
package com.google.firebase.messaging;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    // Token requests run here, off the caller's thread, as in the real client.
    private final Executor executor = Executors.newSingleThreadExecutor();
    // Used only when no application is running to hold the preferences.
    private String processToken;

    /**
     * The real getInstance takes the default FirebaseApp and throws IllegalStateException when
     * that is not initialised; this stub makes its instance on first call with no setup.
     */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * Completes with this installation's token, or fails with the error of blockingGetToken.
     */
    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                source.setResult(blockingGetToken());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /**
     * Returns the kept token, creating it on first use.
     */
    public synchronized String blockingGetToken() throws IOException {
        // No server is asked, so unlike the real client this never throws IOException. Without an
        // application, the token lives only in this object.
        Context context = currentApplication();
        if (context == null) {
            if (processToken == null) {
                processToken = newToken();
            }
            return processToken;
        }
        SharedPreferences prefs = context.getSharedPreferences("firebase_messaging_standin", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = newToken();
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }

    private static String newToken() {
        return "standin-" + UUID.randomUUID();
    }

    // The real client gets its context from FirebaseApp, which a content provider initialises at
    // start; the stand-in asks the process for its application instead.
    private static Context currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
