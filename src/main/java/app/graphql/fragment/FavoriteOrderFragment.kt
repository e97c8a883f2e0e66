package app.graphql.fragment

/** FavoriteOrderFragment { id isDefault name storeName restaurantId available items }: FavoriteOrder2. */
typealias FavoriteOrderFragment = app.menu4.FavoriteOrder2
