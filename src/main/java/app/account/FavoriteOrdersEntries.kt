/*
 * Five getters, each reading one action class's ENTRY anew on every access, so nothing is cached
 * here.
 */
package app.account

/** The favorite-order actions FavoriteOrdersRepository reports its failures under. */
val FetchFavoriteOrdersEntry: RepositoryAction get() = GetFavoriteOrdersAction.ENTRY
val RefreshFavoritesEntry: RepositoryAction get() = InitializeFavoriteOrdersAction.ENTRY
val AddFavoriteEntry: RepositoryAction get() = AddFavoriteOrderToCartAction.ENTRY
/**
 * Yields the entry of the create-new-favorite action.
 */
val FetchFavoriteMetadataEntry: RepositoryAction get() = CreateNewFavoriteOrderAction.ENTRY
val RemoveFavoriteEntry: RepositoryAction get() = DeleteFavoriteOrderAction.ENTRY
