package events

/**
 * The graph's task queues under the name it builds some of them by: the merged tracker class
 * app.analytics.TaggedTask (a tag and two collaborators, three collaborators, or two with a flag and
 * a tag), which the view models take and DependencyFactory's *ManualFireQueue() members return.
 */
typealias ManualFireQueue = app.analytics.TaggedTask
