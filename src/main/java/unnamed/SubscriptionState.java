/*
 * Four states of a subscription, including the transitions between subscribed and unsubscribed.
 */
package unnamed;

public enum SubscriptionState {
    UNSUBSCRIBED,
    SUBSCRIBING,
    SUBSCRIBED,
    UNSUBSCRIBING;
}
