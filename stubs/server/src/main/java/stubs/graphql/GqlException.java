// Stand-in support: an error that the stub GraphQL servers report in the response's "errors" list.
package stubs.graphql;

public class GqlException extends RuntimeException {
    public GqlException(String message) {
        super(message);
    }
}
