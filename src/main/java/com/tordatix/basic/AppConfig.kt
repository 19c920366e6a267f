package com.tordatix.basic

/**
 * The app's settings. The backend and music addresses default to this machine (the backend
 * stand-in); the system properties backend.url and music.url point them elsewhere.
 */
object AppConfig {
    var channel = "official"
    var oaid = ""
    var baseUrl: String = System.getProperty("backend.url") ?: "http://localhost:8787/"
    var musicUrl: String = System.getProperty("music.url") ?: "http://localhost:8787/"

    /** Key of the request signature (HmacSHA256Signature) shared with the backend. */
    var signKey = "tordatix-coin"

    /** Shows a second splash ad after the first. */
    var isAdSplash2 = false

    /** No ads at all. */
    var isPure = false

    /** The build under app-store review: the audited rows are hidden. */
    var isAudit = false

    /** Locked sounds are unlocked by a five-star review instead of a rewarded ad. */
    var isFreeWithGood = false

    object dev {
        /** Sent instead of the device id when not empty. */
        var testDeviceId = ""
    }

    object topOn {
        /** The splash ad placement. */
        var splash = "b_splash"
    }
}
