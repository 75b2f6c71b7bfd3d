/*
 * Keeps one process-wide SignInPreferences over the "com.google.android.gms.signin" shared
 * preferences file, created by getInstance under a static lock. Callers build keys with makeKey,
 * then read them with getValue or delete them with remove. Both of those take the per-instance
 * lock, so reads and removals from different threads run one at a time.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPreferences {
    /**
     * Guards creation of instance, so concurrent first calls to getInstance still create only one
     * object.
     */
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public static SignInPreferences instance;
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences prefs;

    public SignInPreferences(Context context) {
        // Mode 0 opens the file as private to this app.
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static SignInPreferences getInstance(Context context) {
        Preconditions.checkNotNull(context);
        ReentrantLock reentrantLock = instanceLock;
        reentrantLock.lock();
        try {
            if (instance == null) {
                // The application context is stored rather than the caller's, so the cached
                // singleton does not hold a short-lived context such as an Activity.
                instance = new SignInPreferences(context.getApplicationContext());
            }
            return instance;
        } finally {
            reentrantLock.unlock();
        }
    }

    // Joins two key parts with a colon.
    public static final String makeKey(String str, String str2) {
        // For example, makeKey("a", "b") returns "a:b".
        return str + ":" + str2;
    }

    public final void remove(String str) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // apply() writes to disk in the background but updates the in-memory map at once, so a
            // later getValue sees the removal.
            this.prefs.edit().remove(str).apply();
        } finally {
            reentrantLock.unlock();
        }
    }

    public final String getValue(String str) {
        String string;
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // Returns null when the key is absent.
            string = this.prefs.getString(str, null);
            reentrantLock.unlock();
            return string;
        } catch (Throwable th) {
            reentrantLock.unlock();
            throw th;
        }
    }
}
