package com.lanvebex.vocabulary_itfs;

import java.util.ArrayList;
import java.util.Locale;

import matrix.db.Context;

/**
 * Common view of anything that belongs to a vocabulary, namely predicates, classes and instances.
 */
public interface IVocabularyElement {


    /**
     * Kind tags used to filter IVocabulary.getElements. ANY widens the search to every kind, and
     * UNKNOWN marks an element that fits none of the others.
     */
    public enum VocabularyElementType
    {
        PREDICATE("Predicate"),
        CLASS("Class"),
        ANY("Any"),
        UNKNOWN("Unknown"),
        INSTANCE("Instance");

        /**
         * Display label passed in by each constant; NAME() returns it, and the Java constant name
         * stays upper case.
         */
        private final String name;
        VocabularyElementType(String name)
        {
            this.name = name;
        }

        /**
         * Upper-case name, so it is not mixed up with Enum.name(). This returns "Predicate", while
         * Enum.name() returns "PREDICATE".
         */
        public String NAME()
        {
            return name;
        }
    }

    /**
     * Get identifier of this vocabulary element (without namespace)
     *
     * @param context
     * @return The string value of element name method result
     */
    public String getElementName(Context context);

    /**
     * @param context
     * @return the vocabulary element's type.
     * @see VocabularyElementType
     */
    public VocabularyElementType getElementType(Context context);

    /**
     * get the NLS name of this vocabulary element according to the current Locale.
     *
     * @param context
     * @return the value of the method NLS name
     */
    public String getNLSName(Context context, Locale loc);

    /**
     * returns IUri of this vocabulary element without alias or namespace
     *
     * @param context
     * @return IVovocabularyURI wrapping the vocabulary element uri
     */
    public IVocabularyURI getURI(Context context);

    /**
     * get the Description defined on this vocabulary element.
     *
     * @param context
     * @return the string value of getDescription method
     */
    public String getDescription(Context context);

    /**
     * get the Vocabulary associated with this vocabulary element
     *
     * @param context
     * @return a vocabulary object, never returns null
     */
    public IVocabulary getVocabulary(Context context);

    /**
     * get the parent of this vocabulary element.
     * returns null if under this vocabulary element has no parent.
     *
     * @param context
     * @return parent vocabulary element
     */
    public IVocabularyElement getParent(Context context);

    /**
     * Returns the ancestors of this vocabulary element if there exists. 
     * else an empty list. 
     * The order of the list is explicit (i.e. first item is parent, then grandparent...)
     * 
     * @param context
     * @return 
     */
    public ArrayList<IVocabularyElement> getAncestors(Context context);

    /**
     * returns the supported languages for this element for someone to be able to correctly
     * display the title (nls name) for this element
     * @param context used to connect to the service
     * @return the supported languages.
     */
    public ArrayList<String> getSupportedLanguages(Context context) throws Exception;
}
