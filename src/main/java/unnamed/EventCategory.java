/*
 * Five fixed event categories, from transactions through general.
 */
package unnamed;

public enum EventCategory
{
    TRANSACTION,
    OFFER,
    SECURITY,
    SUPPORT,
    GENERAL
}
