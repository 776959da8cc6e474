package security

/** Keeps the secret that the server handed out for the card-reader location check. */
object SecretManager {
    var secret: String? = null
        private set

    @JvmStatic fun setSecret(value: String) {
        secret = value
    }
}
