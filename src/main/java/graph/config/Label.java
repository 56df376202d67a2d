package graph.config;

/**
 *  Holds a name that is returned by {@link #toString()}.
 */
final class Label
{
    private final String text;

    Label( String text )
    {
        this.text = text;
    }

    /**
     * Returns the text as given, which is null if constructed with null.
     */
    public String toString()
    {
        return text;
    }
}
