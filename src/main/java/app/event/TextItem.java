/*
 * Holds one public text string field, null until assigned.
 */
package app.event;

public class TextItem
{
    public String text;
}
