/*
 * Stores one name string behind a plain getter and setter.
 */
package app.event;

public class NamedItem
{
    String name;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
