// Stand-in for the Go library's trade client (Trade.init, Trade.autoQuote): the trading server cannot be had, so quotes come from the price table given to init.
package go;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.Map;
import trade.Trade;

final class TradeDesk {
    private static final ObjectMapper JSON = new ObjectMapper();
    /** Prices of each symbol in one common unit, e.g. {"prices": {"ETH": "3000", "USDT": "1"}}. */
    private static JsonNode prices;

    private TradeDesk() {}

    static synchronized String init(String config) throws Exception {
        try {
            JsonNode p = JSON.readTree(config).get("prices");
            if (p == null || !p.isObject()) {
                return answer(1, "config has no price table");
            }
            prices = p;
            return answer(Trade.STATUS_OK, null);
        } catch (Exception e) {
            return answer(1, e.getMessage());
        }
    }

    /** Prices {"from", "to", "amount"}: toAmount = amount * price(from) / price(to). */
    static synchronized String autoQuote(String request) throws Exception {
        if (prices == null) {
            return answer(1, "trade is not initialized");
        }
        try {
            JsonNode r = JSON.readTree(request);
            String from = r.path("from").asText(), to = r.path("to").asText();
            if (!prices.has(from) || !prices.has(to)) {
                return answer(1, "no price for " + (prices.has(from) ? to : from));
            }
            BigDecimal price = new BigDecimal(prices.get(from).asText()).divide(new BigDecimal(prices.get(to).asText()), 18, RoundingMode.DOWN);
            Map<String, Object> q = new LinkedHashMap<>();
            q.put("status", Trade.STATUS_OK);
            q.put("from", from);
            q.put("to", to);
            q.put("amount", r.path("amount").asText());
            q.put("price", price.stripTrailingZeros().toPlainString());
            q.put("toAmount", new BigDecimal(r.path("amount").asText()).multiply(price).setScale(18, RoundingMode.DOWN).stripTrailingZeros().toPlainString());
            return JSON.writeValueAsString(q);
        } catch (Exception e) {
            return answer(1, e.getMessage());
        }
    }

    private static String answer(int status, String message) throws Exception {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("status", status);
        if (message != null) {
            a.put("message", message);
        }
        return JSON.writeValueAsString(a);
    }
}
