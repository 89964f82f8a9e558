package com.lanvebex.vocabulary_itfs;

import java.util.ArrayList;
import java.util.Locale;

import matrix.db.Context;

/**
 * Entry point for looking up vocabularies and their elements; obtain it through
 * VocabularyManager.getVocabularyAccess.
 */
public interface IVocabularyAccess {

    /**
     * Returns every vocabulary with no filter applied; searchVocabularies narrows the list with a
     * VocabularyFilter.
     */
    public ArrayList<IVocabulary> getAllVocabularies(Context context);

    /**
     * Search vocabularies which match the given filter
     * 
     * @param context
     * @param vocFilter the filter (CS, NS or ALL)
     * @return The list of the vocabularies matching the filter
     */
    public ArrayList<IVocabulary> searchVocabularies(Context context, VocabularyFilter vocFilter, ArrayList<String> resultsAttribute);

    /**
     * Accepts either the vocabulary prefix or its name, so callers may pass whichever they hold.
     */
    public IVocabulary getVocabulary(Context context,String prefixOrName);

    /**
     * the vocabulary uri is represented by a string and it is defined like that :
     * ns:fragment_identifier
	 * Currently this method will only retrieve predicates or classes 
     * @param context
     * @param urisOfElements
     * @return
     * @throws BadVocURIException
     */
    public ArrayList<IVocabularyElement> getElementsFromURIs(Context context, ArrayList<String> urisOfElements) throws BadVocURIException;


    /**
     * Get the vocabulary predicates of a vocabulary.
     * Generates an empty array list if not found.
     *
     * @param context
     * @param targetVocabularyName The name of vocabulary whose vocabulary predicates are returned.
     * @return
     */
    public ArrayList<IVocabularyPredicate> getVocabularyPredicates(Context context,String targetVocabularyName);

    /**
     * Get the vocabulary classes of a vocabulary.
      Generates an empty array list if not found.
     *
     * @param context
     * @param targetVocabularyName the name of the vocabulary whose vocabulary classes are returned.
     * @return The list of these vocabulary classes.
     */
    public ArrayList<IVocabularyClass> getVocabularyClasses(Context context,String targetVocabularyName);

    /**
     * Get the root vocabulary predicates of a vocabulary.
     * Root Vocabulary Predicates are predicates having no parent predicate
     *
     *
     * @param context
     * @param targetVocabularyName The name of vocabulary whose root vocabulary predicates are returned.
     * @return The list of these root vocabulary predicates
     */
    public ArrayList<IVocabularyPredicate> getVocabularyRootPredicates(Context context,String targetVocabularyName);


    /**
     * Resolves each URI string to its element's NLS name in the given locale; a string that is not
     * a valid vocabulary URI raises BadVocURIException.
     */
    public ArrayList<String> getNLSNamesOfElementsFromURIs(Context context, ArrayList<String> urisOfElements, Locale loc) throws BadVocURIException;

    /**
     * Deprecated overloads; IVocabularyPredicate.getNLSForValue translates an enumerated value
     * from the predicate itself.
     */
    @Deprecated
    public String getNLSForValue( Context context, String abstractTypeName, String refName, String attrName, String incomingValue, Locale currentLocale )
            throws BadVocURIException;

    /**
     * Same lookup as above without the abstract type and attribute names.
     */
    @Deprecated
    public String getNLSForValue( Context context, String refName, String incomingValue, Locale currentLocale )
            throws BadVocURIException;

    /**
     * Same lookup as above without the attribute name.
     */
    @Deprecated
    public String getNLSForValue( Context context, String abstractTypeName, String refName, String incomingValue, Locale currentLocale )
            throws BadVocURIException;

    /**
     * The programmer must provide the list of all the ancestors of a future concrete type. The method will find the corresponding
     * VocabularyPredicate starting from the set of properties related implicitly to this concrete type via Vocabularies (rdfs:domain)
     * Generates an exception only if context is not connected or Table not found.
     *
     * @param context
     * @param ancestors List of all the ancestors of a future concrete type (ancestors = suitable super type, direct super type,
     *                  super super type...)
     * @return The resulting dynamic properties, or empty array is none was found
     * @throws BadVocURIException If the provided String cannot be converted to a Vocabulary URI
     * @throws Exception
     */
    public ArrayList<String> getPropertiesForClasses(Context context, ArrayList<String> ancestors) throws BadVocURIException, Exception;

    /**
     * Get the vocabulary element (in a vocabulary) from the Vocabulary URI alias (short identifier).
     * Returns null if not found.
     *
     * @param context
     * @param alias           the short identifier of the vocabulary element (namespace+prefix)
     * @return The corresponding vocabulary element
     * @throws Exception
     */
    public IVocabularyElement getElementFromURIAlias(Context context, String alias) throws Exception;


    //filter for searchVocabularies method
    public enum VocabularyFilter {
        /**
         * Selects custom vocabularies only.
         */
        CS,
        /**
         * Selects the vocabularies not selected by CS.
         */
        NS,
        /**
         * Selects every vocabulary with no restriction.
         */
        ALL
    }
}
