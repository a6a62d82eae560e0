package unnamed

/** The app's configuration for the signed-in user. */
object AppConfigHolder {
    var appConfig: AppConfig? = AppConfig()

    class AppConfig {
        var userData: UserData? = UserData()
    }

    /** [bmCgStatus]: the user's place in the quiz challenge (2 once signed up). */
    class UserData {
        var bmCgStatus: Int? = null
    }
}
