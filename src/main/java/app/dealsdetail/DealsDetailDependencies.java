package app.dealsdetail;

/**
 * Entry point the application component answers for the deal-detail screen.
 */
public interface DealsDetailDependencies {}
