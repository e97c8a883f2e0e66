// Stand-in support: a small GraphQL document parser for the stub servers (operations, fields, arguments, fragments).
package stubs.graphql;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A parsed GraphQL document: its operations and its named fragments. */
public final class GqlDocument {

    /** One selection: a field, a fragment spread or an inline fragment. */
    public static final class Selection {
        public String alias;
        public String name;            // field name, or fragment name for a spread
        public String typeCondition;   // inline fragment type, or null
        public boolean spread;         // ...Name
        public boolean inline;         // ... on Type { }
        public Map<String, Object> args = new LinkedHashMap<>();
        public List<Selection> selections; // null for a leaf field

        public String key() {
            return alias != null ? alias : name;
        }
    }

    /** A variable reference inside an argument value. */
    public static final class VarRef {
        public final String name;

        VarRef(String name) {
            this.name = name;
        }
    }

    public static final class Operation {
        public String type = "query";
        public String name;
        public Map<String, Object> variableDefaults = new LinkedHashMap<>();
        public List<Selection> selections = new ArrayList<>();
    }

    public final List<Operation> operations = new ArrayList<>();
    public final Map<String, Selection> fragments = new LinkedHashMap<>();

    private final String src;
    private int pos;

    private GqlDocument(String src) {
        this.src = src;
    }

    /**
     * Null text parses as an empty document without error; the GraphQL spec needs at least one
     * definition, and here the failure only comes later, from operation().
     */
    public static GqlDocument parse(String text) {
        GqlDocument doc = new GqlDocument(text == null ? "" : text);
        doc.parseDocument();
        return doc;
    }

    public Operation operation(String name) {
        for (Operation op : operations) {
            // A null name picks the first operation even when the document has several, where the
            // GraphQL spec rejects a request that names no operation for a document with more than
            // one.
            if (name == null || name.equals(op.name)) {
                return op;
            }
        }
        if (operations.isEmpty()) {
            throw new GqlException("Document has no operation");
        }
        if (name != null) {
            throw new GqlException("Unknown operation named \"" + name + "\"");
        }
        return operations.get(0);
    }

    private void parseDocument() {
        skip();
        // A bare selection list with no braces (as some content queries send) counts as one query.
        if (pos < src.length() && src.charAt(pos) != '{' && !peekWord("query") && !peekWord("mutation")
                && !peekWord("fragment") && !peekWord("subscription")) {
            Operation op = new Operation();
            while (pos < src.length()) {
                skip();
                if (pos >= src.length()) break;
                if (peekWord("fragment")) break;
                op.selections.add(parseSelection());
                skip();
            }
            operations.add(op);
        }
        while (true) {
            skip();
            if (pos >= src.length()) {
                return;
            }
            char c = src.charAt(pos);
            if (c == '{') {
                Operation op = new Operation();
                op.selections = parseSelectionSet();
                operations.add(op);
            } else {
                String word = name();
                if (word.equals("fragment")) {
                    String fname = name();
                    expectWord("on");
                    Selection frag = new Selection();
                    frag.name = fname;
                    frag.typeCondition = name();
                    skipDirectives();
                    frag.selections = parseSelectionSet();
                    fragments.put(fname, frag);
                } else if (word.equals("query") || word.equals("mutation") || word.equals("subscription")) {
                    Operation op = new Operation();
                    op.type = word;
                    skip();
                    if (pos < src.length() && isNameStart(src.charAt(pos))) {
                        op.name = name();
                    }
                    skip();
                    if (pos < src.length() && src.charAt(pos) == '(') {
                        parseVariableDefinitions(op);
                    }
                    skipDirectives();
                    op.selections = parseSelectionSet();
                    operations.add(op);
                } else {
                    throw new GqlException("Syntax error: unexpected \"" + word + "\"");
                }
            }
        }
    }

    private void parseVariableDefinitions(Operation op) {
        expect('(');
        while (true) {
            skip();
            if (peek() == ')') {
                pos++;
                return;
            }
            expect('$');
            String var = name();
            expect(':');
            // Variable types are only skipped, so no value is ever checked against its declared
            // type, and a default is kept even when it does not fit that type.
            skipType();
            skip();
            if (peek() == '=') {
                pos++;
                op.variableDefaults.put(var, value());
            }
            skipDirectives();
        }
    }

    private void skipType() {
        skip();
        if (peek() == '[') {
            pos++;
            skipType();
            expect(']');
        } else {
            name();
        }
        skip();
        if (peek() == '!') {
            pos++;
        }
    }

    private List<Selection> parseSelectionSet() {
        expect('{');
        List<Selection> list = new ArrayList<>();
        while (true) {
            skip();
            if (peek() == '}') {
                pos++;
                return list;
            }
            list.add(parseSelection());
        }
    }

    private Selection parseSelection() {
        skip();
        Selection sel = new Selection();
        if (src.startsWith("...", pos)) {
            pos += 3;
            skip();
            if (peekWord("on")) {
                name();
                sel.inline = true;
                sel.typeCondition = name();
                skipDirectives();
                sel.selections = parseSelectionSet();
            } else if (peek() == '{') {
                sel.inline = true;
                sel.selections = parseSelectionSet();
            } else {
                sel.spread = true;
                sel.name = name();
                skipDirectives();
            }
            return sel;
        }
        String first = name();
        skip();
        if (peek() == ':') {
            pos++;
            sel.alias = first;
            sel.name = name();
        } else {
            sel.name = first;
        }
        skip();
        if (peek() == '(') {
            pos++;
            while (true) {
                skip();
                if (peek() == ')') {
                    pos++;
                    break;
                }
                String arg = name();
                expect(':');
                sel.args.put(arg, value());
                skip();
                if (peek() == ',') pos++;
            }
        }
        skipDirectives();
        skip();
        if (peek() == '{') {
            sel.selections = parseSelectionSet();
        }
        return sel;
    }

    private void skipDirectives() {
        while (true) {
            skip();
            if (peek() != '@') {
                return;
            }
            pos++;
            name();
            skip();
            if (peek() == '(') {
                pos++;
                while (true) {
                    skip();
                    if (peek() == ')') {
                        pos++;
                        break;
                    }
                    name();
                    expect(':');
                    value();
                }
            }
        }
    }

    private Object value() {
        skip();
        char c = peek();
        if (c == '$') {
            pos++;
            return new VarRef(name());
        }
        if (c == '"') {
            return string();
        }
        if (c == '[') {
            pos++;
            List<Object> list = new ArrayList<>();
            while (true) {
                skip();
                if (peek() == ']') {
                    pos++;
                    return list;
                }
                list.add(value());
            }
        }
        if (c == '{') {
            pos++;
            Map<String, Object> map = new LinkedHashMap<>();
            while (true) {
                skip();
                if (peek() == '}') {
                    pos++;
                    return map;
                }
                String key = name();
                expect(':');
                map.put(key, value());
            }
        }
        if (c == '-' || Character.isDigit(c)) {
            int start = pos;
            pos++;
            while (pos < src.length() && "0123456789.eE+-".indexOf(src.charAt(pos)) >= 0) pos++;
            String num = src.substring(start, pos);
            if (num.contains(".") || num.contains("e") || num.contains("E")) {
                return Double.parseDouble(num);
            }
            return Long.parseLong(num);
        }
        String word = name();
        switch (word) {
            case "true": return Boolean.TRUE;
            case "false": return Boolean.FALSE;
            case "null": return null;
            // Enum values come back as plain strings, so the executor cannot tell RED from "RED",
            // which GraphQL keeps apart.
            default: return word; // enum value
        }
    }

    private String string() {
        expect('"');
        StringBuilder sb = new StringBuilder();
        while (pos < src.length()) {
            char c = src.charAt(pos++);
            if (c == '"') {
                return sb.toString();
            }
            if (c == '\\' && pos < src.length()) {
                char e = src.charAt(pos++);
                switch (e) {
                    case 'n': sb.append('\n'); break;
                    case 't': sb.append('\t'); break;
                    case 'u':
                        sb.append((char) Integer.parseInt(src.substring(pos, pos + 4), 16));
                        pos += 4;
                        break;
                    default: sb.append(e);
                }
            } else {
                sb.append(c);
            }
        }
        throw new GqlException("Syntax error: unterminated string");
    }

    private boolean peekWord(String word) {
        if (!src.startsWith(word, pos)) return false;
        int end = pos + word.length();
        return end >= src.length() || !isNamePart(src.charAt(end));
    }

    private void expectWord(String word) {
        String got = name();
        if (!got.equals(word)) {
            throw new GqlException("Syntax error: expected \"" + word + "\" but found \"" + got + "\"");
        }
    }

    private String name() {
        skip();
        int start = pos;
        while (pos < src.length() && isNamePart(src.charAt(pos))) pos++;
        if (start == pos) {
            throw new GqlException("Syntax error at " + pos + ": expected a name");
        }
        return src.substring(start, pos);
    }

    private void expect(char c) {
        skip();
        if (peek() != c) {
            throw new GqlException("Syntax error at " + pos + ": expected '" + c + "'");
        }
        pos++;
    }

    private char peek() {
        return pos < src.length() ? src.charAt(pos) : '\0';
    }

    private void skip() {
        while (pos < src.length()) {
            char c = src.charAt(pos);
            if (c == '#') {
                while (pos < src.length() && src.charAt(pos) != '\n') pos++;
            } else if (Character.isWhitespace(c) || c == ',') {
                pos++;
            } else {
                return;
            }
        }
    }

    private static boolean isNameStart(char c) {
        return c == '_' || Character.isLetter(c);
    }

    private static boolean isNamePart(char c) {
        return c == '_' || Character.isLetterOrDigit(c);
    }
}
