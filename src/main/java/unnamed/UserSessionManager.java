/*
 * Reads and clears the signed-in user's id through one shared instance, stored in KeyValueStore
 * under a single key.
 */
package unnamed;

/**
 * The signed-in user's session, kept in the key-value store.
 */
public class UserSessionManager {
    private static final String KEY_UID = "KEY_USER_UID";

    public static final UserSessionManager instance = new UserSessionManager();

    public static UserSessionManager getInstance() {
        return instance;
    }

    private UserSessionManager() {
    }

    public String getUid() {
        // With nothing stored this returns the same empty value that clearUserSession writes.
        return KeyValueStore.INSTANCE.getString(KEY_UID, "");
    }

    public void clearUserSession() {
        KeyValueStore.INSTANCE.putString(KEY_UID, "");
    }
}
