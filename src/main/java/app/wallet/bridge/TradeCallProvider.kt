/*
 * Sends the input string to Trade.autoQuote when kind is 0 and to Trade.init for any other kind,
 * and returns the string result.
 */
package app.wallet.bridge

import trade.Trade

class TradeCallProvider(
    private val wallet: Wallet,
    private val input: String,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> Trade::class.java.getMethod("autoQuote", String::class.java).invoke(null, input) as String
            else -> Trade::class.java.getMethod("init", String::class.java).invoke(null, input) as String
        }
}
