// Stand-in for the Go library's UTXO types (MobileUtxoInfo, MobileUtxoList): seven string fields per output, a list that sums and selects them, JSON in and out.
package go;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

final class Utxo {
    private static final String[] FIELDS = {"Hash", "Script", "Index", "Value", "Version", "IsCoinbase", "BlockDAAScore"};
    private static final ObjectMapper JSON = new ObjectMapper();

    private Utxo() {}

    static final class Info implements GoLib.Obj {
        final Map<String, String> fields = new LinkedHashMap<>();

        Info() {
            for (String f : FIELDS) {
                fields.put(f, "");
            }
        }

        BigInteger value() {
            return new BigInteger(fields.get("Value"));
        }

        /** getX reads field X, setX writes it. */
        @Override
        public Object call(String method, Object[] args) {
            String field = method.substring(3);
            if (method.startsWith("get")) {
                return fields.get(field);
            }
            fields.put(field, (String) args[0]);
            return null;
        }
    }

    static final class List implements GoLib.Obj {
        private java.util.List<Info> items = new ArrayList<>();

        @Override
        public Object call(String method, Object[] args) throws Exception {
            switch (method) {
                case "addUtxoInfo": items.add((Info) GoLib.get(((Seq.Proxy) args[0]).incRefnum())); return null;
                case "calcValue": return sum(items).toString();
                case "selectUtxo": select(new BigInteger((String) args[0])); return null;
                case "serializeFromStr": {
                    items = new ArrayList<>();
                    for (Map<String, Object> m : JSON.readValue((String) args[0], new TypeReference<java.util.List<Map<String, Object>>>() {})) {
                        Info info = new Info();
                        m.forEach((k, v) -> info.fields.put(k, String.valueOf(v)));
                        items.add(info);
                    }
                    return null;
                }
                case "string": {
                    java.util.List<Map<String, String>> out = new ArrayList<>();
                    items.forEach(i -> out.add(i.fields));
                    return JSON.writeValueAsString(out);
                }
                default: throw new UnsupportedOperationException(method);
            }
        }

        /** Keeps the fewest outputs, largest first, whose values reach aim. */
        private void select(BigInteger aim) throws Exception {
            java.util.List<Info> sorted = new ArrayList<>(items);
            sorted.sort(Comparator.comparing(Info::value).reversed());
            java.util.List<Info> chosen = new ArrayList<>();
            for (Info i : sorted) {
                if (sum(chosen).compareTo(aim) >= 0) {
                    break;
                }
                chosen.add(i);
            }
            if (sum(chosen).compareTo(aim) < 0) {
                throw new Exception("insufficient utxo value: have " + sum(chosen) + ", need " + aim);
            }
            items = chosen;
        }

        private static BigInteger sum(java.util.List<Info> infos) {
            return infos.stream().map(Info::value).reduce(BigInteger.ZERO, BigInteger::add);
        }
    }
}
