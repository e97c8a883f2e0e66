// Stand-in support: runs a GraphQL request against root resolvers and shapes the reply by the request's selections.
package stubs.graphql;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Root fields are answered by resolvers; the objects they return are maps whose values may be
 * scalars, maps, lists, or {@link Resolver}s (for fields that take arguments). Only the fields the
 * request selects are written, under their aliases, so a reply always has the request's shape.
 */
public final class GqlExecutor {

    /** Computes a field's value from its arguments (variables already substituted). */
    @FunctionalInterface
    public interface Resolver {
        Object resolve(Map<String, Object> args);
    }

    private static final java.util.regex.Pattern CODED = java.util.regex.Pattern.compile("([A-Z][A-Za-z]+): (.*)", java.util.regex.Pattern.DOTALL);

    private final Map<String, Resolver> roots = new LinkedHashMap<>();
    private final Map<String, GqlDocument> cache = new ConcurrentHashMap<>();

    public GqlExecutor root(String field, Resolver resolver) {
        roots.put(field, resolver);
        return this;
    }

    /** Executes one request and returns the {"data", "errors"} reply as a map. */
    public Map<String, Object> execute(String query, String operationName, Map<String, Object> variables) {
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            GqlDocument doc = cache.computeIfAbsent(query, GqlDocument::parse);
            GqlDocument.Operation op = doc.operation(operationName);
            Map<String, Object> vars = new LinkedHashMap<>(op.variableDefaults);
            if (variables != null) {
                vars.putAll(variables);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            for (GqlDocument.Selection sel : flatten(op.selections, doc, null)) {
                if (sel.name.equals("__typename")) {
                    data.put(sel.key(), op.type.equals("mutation") ? "Mutation" : "Query");
                    continue;
                }
                Resolver r = roots.get(sel.name);
                if (r == null) {
                    throw new GqlException("Cannot query field \"" + sel.name + "\" on type \""
                            + (op.type.equals("mutation") ? "Mutation" : "Query") + "\".");
                }
                Object value = r.resolve(args(sel, vars));
                data.put(sel.key(), shape(value, sel.selections, doc, vars));
            }
            reply.put("data", data);
        } catch (GqlException e) {
            // Any error, even from one nested field, drops all data and reports one error, whereas
            // GraphQL nulls only the failing field or its nearest nullable parent and can list
            // several errors.
            List<Object> errors = new ArrayList<>();
            Map<String, Object> err = new LinkedHashMap<>();
            // "Code: detail" messages go out as the bare code, which clients compare exactly; the
            // detail rides in extensions.
            String message = String.valueOf(e.getMessage());
            java.util.regex.Matcher m = CODED.matcher(message);
            if (m.matches()) {
                err.put("message", m.group(1));
                Map<String, Object> ext = new LinkedHashMap<>();
                ext.put("code", m.group(1));
                ext.put("detail", m.group(2));
                err.put("extensions", ext);
            } else {
                err.put("message", message);
            }
            errors.add(err);
            reply.put("errors", errors);
            reply.put("data", null);
        }
        return reply;
    }

    private static Map<String, Object> args(GqlDocument.Selection sel, Map<String, Object> vars) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : sel.args.entrySet()) {
            out.put(e.getKey(), substitute(e.getValue(), vars));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Object substitute(Object v, Map<String, Object> vars) {
        if (v instanceof GqlDocument.VarRef) {
            // A variable neither sent nor defaulted becomes null; nothing stops a required
            // variable from being absent, as GraphQL's validation would.
            return vars.get(((GqlDocument.VarRef) v).name);
        }
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<Object>) v) out.add(substitute(o, vars));
            return out;
        }
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                out.put(e.getKey(), substitute(e.getValue(), vars));
            }
            return out;
        }
        return v;
    }

    /** Expands fragment spreads and inline fragments that apply to an object of the given type. */
    private static List<GqlDocument.Selection> flatten(List<GqlDocument.Selection> sels, GqlDocument doc,
                                                       String typename) {
        List<GqlDocument.Selection> out = new ArrayList<>();
        for (GqlDocument.Selection s : sels) {
            if (s.spread) {
                GqlDocument.Selection frag = doc.fragments.get(s.name);
                if (frag == null) {
                    throw new GqlException("Unknown fragment \"" + s.name + "\".");
                }
                if (applies(frag.typeCondition, typename)) {
                    out.addAll(flatten(frag.selections, doc, typename));
                }
            } else if (s.inline) {
                if (applies(s.typeCondition, typename)) {
                    out.addAll(flatten(s.selections, doc, typename));
                }
            } else {
                out.add(s);
            }
        }
        return out;
    }

    private static boolean applies(String condition, String typename) {
        // A missing typename, at the root or on a map without __typename, lets every type
        // condition match, where GraphQL applies a fragment only to objects of its type.
        return condition == null || typename == null || condition.equals(typename);
    }

    @SuppressWarnings("unchecked")
    private static Object shape(Object value, List<GqlDocument.Selection> sels, GqlDocument doc,
                                Map<String, Object> vars) {
        if (value == null) {
            return null;
        }
        if (value instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object o : (Collection<Object>) value) out.add(shape(o, sels, doc, vars));
            return out;
        }
        if (sels == null) {
            return value;
        }
        if (!(value instanceof Map)) {
            throw new GqlException("Field has a selection set but its value is a scalar");
        }
        Map<String, Object> obj = (Map<String, Object>) value;
        String typename = (String) obj.get("__typename");
        Map<String, Object> out = new LinkedHashMap<>();
        for (GqlDocument.Selection s : flatten(sels, doc, typename)) {
            Object fieldValue;
            if (s.name.equals("__typename")) {
                fieldValue = typename;
            } else {
                fieldValue = obj.get(s.name);
                if (fieldValue instanceof Resolver) {
                    fieldValue = ((Resolver) fieldValue).resolve(args(s, vars));
                }
            }
            Object shaped = shape(fieldValue, s.selections, doc, vars);
            Object prior = out.get(s.key());
            if (prior instanceof Map && shaped instanceof Map) {
                ((Map<String, Object>) prior).putAll((Map<String, Object>) shaped);
            } else {
                out.put(s.key(), shaped);
            }
        }
        return out;
    }
}
