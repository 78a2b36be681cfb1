/*
 * Holds one public, mutable name string, null until assigned.
 */
package app.event;

public class NameHolder
{
    public String name;
}
