/*
 * Reads the string stored under alias and uid by calling the static readFromKeyStore, with
 * requireAuth passed straight through.
 */
package app.wallet.bridge

import acc.Acc

class KeyStoreReader(
    private val wallet: Wallet,
    private val alias: String,
    private val uid: String,
    private val requireAuth: Boolean,
) : () -> Any {
    /**
     * Boolean.TYPE matches a primitive boolean parameter, which the boxed Boolean class would not
     * find.
     */
    override fun invoke(): Any =
        Acc::class.java.getMethod(
            "readFromKeyStore",
            String::class.java,
            String::class.java,
            java.lang.Boolean.TYPE,
        ).invoke(null, alias, uid, requireAuth) as String
}
