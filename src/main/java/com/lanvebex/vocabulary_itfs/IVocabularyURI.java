package com.lanvebex.vocabulary_itfs;

/**
 * Parsed vocabulary URI. It has a short form alias:fragment and a full form fullPrefix#fragment,
 * and both share the same fragment.
 */
public interface IVocabularyURI {

    /**
     * @return the title(NLS name) of the vocabulary element (aka getShortIdentifier's translation)
     */
    public String GetNLSNameOfElement();
    /**
     * get the fragment which is the element name
     * @return
     */
    public String getFragment();

    /**
     * Returns the short identifier of the URI (alias:fragment)
     * @return
     */
    public String getShortIdentifier();

    /**
     * Returns the full identifier of the URI (fullPrefix#fragment)
     * @return
     */
    public String getFullIdentifier();

    /**
     * Returns the prefix of the vocabulary of the element (fullPrefix)
     * @return
     */
    public String getPrefix();
}
