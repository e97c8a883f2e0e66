/*
 * Defines two shared ErrorMapper instances, for token-fetch failures and BFF token refreshes, each
 * reporting a fixed error subpackage name selected by its index.
 */
package app.session;

import app.core.ErrorMapper;

public final class TokenAction extends ErrorMapper {

    public static final TokenAction FETCH_TOKENS_FAILURE = new TokenAction(0);
    public static final TokenAction REFRESH_BFF_TOKENS = new TokenAction(1);
    /**
     * Only 0 maps to the fetch-failure name; any other value maps to the refresh name.
     */
    public final int index;

    public TokenAction(int i) {
        super();
        this.index = i;
    }

    @Override
    public String getErrorSubpackage() {
        switch (this.index) {
            case 0:
                return "FetchTokensUseCase.Failure";
            // Index 1 and any other value other than 0 report the refresh subpackage.
            default:
                return "RefreshBffTokensUseCase.RefreshBffTokens";
        }
    }
}
