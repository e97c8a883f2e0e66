package app.components;

/**
 * The activity-retained component: outlives configuration changes of one activity.
 */
public interface RetainedComponent {}
