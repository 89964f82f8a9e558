package com.lanvebex.vocabulary_itfs;

import java.util.ArrayList;
import java.util.Locale;

import matrix.db.Context;

/**
 * Read-only view of one vocabulary; every call takes the Context it runs under.
 */
public interface IVocabulary {

   /**
    * Returns the vocabulary's own name; the NLS name is a separate, locale-dependent call.
    */
   public String getVocabularyName(Context context);

   /**
    * get the NLS name of a vocabulary according to the current Locale.
    *
    * @param context
    * @param loc the locale to be used in order to convert NLS name
    * @return the String value of NLS name
    */
    public String getNLSName(Context context, Locale loc );

    /**
     * Returns the description translated for targetLanguage.
     */
    public String getDescription(Context context, Locale targetLanguage);

    /**
     * Namespace that prefixes element URIs in the ns:FragmentIdentifier form accepted by
     * findElement.
     */
    public String getNamespace(Context context);


    /**
     * Prerequisites for the vocabulary. Importing a vocabulary will automatically import the prerequisites
     * Using this method you can keep informed about the state of the relationships between vocabularies
     *
     * @param context
     * @return the prerequisites or an empty array if there are no prerequisites
     */
    public ArrayList<IVocabulary> usesVocabularies(Context context);

    /**
     * Get all the elements of target type, except data types.
     * Notes: the supertypes, as MPredicate are not included, but MClass and its subtypes are.
     * Instances are returned for MInstance.
     *
     * @param context
     * @param targetType The type of the specialization of VocabularyElement, which should be returned
     * @return an empty array if the vocabulary is not imported or if there are no vocabulary elements
     * of the specified type
     */
    public ArrayList<IVocabularyElement> getElements(Context context,
                                                      IVocabularyElement.VocabularyElementType targetType);

    /**
     * get all the uris full identifiers using prefix:fragment syntax for all predicates contained in vocabulary
     * removing the automatic selection
     *
     * @param context
     * @return an array list of strings
     */
     public ArrayList<String> getAllPredicatesPaths(Context context);


    /**
     * Finds the element of this vocabulary designated by the given Vocabulary URI. The element can be of 1 of the
     * following VocabularyElementType:
     * Property, Class, Predicate, Aggregate, RelationshipType (VPM elements).
     * Note that the Term ( AggregateAssociation ) type is not supported
     *
     * @param context
     * @param uri the VocabularyURI in the format ns:FragmentIdentifier with ns  being the namespace of the vocabulary
     * @return the corresponding IVocabularyElement or null if not found
     * @throws BadVocURIException
     */
    public IVocabularyElement findElement( Context context, IVocabularyURI uri)
            throws BadVocURIException;

    /**
     * Check whether a vocabulary is used by other vocabularies.
     *
     * @param context
     * @return
     */
     public String[] whereUsed(Context context);

    /**
     * Get all predicates belonging to a vocabulary
     * @param context
     * @return
     */
    public ArrayList<IVocabularyPredicate> getPredicates( Context context);

    /**
     * Get all predicates belonging to a vocabulary
     * @param context
     * @param assignableOnly if false returns also abstract predicates
     * @return
     */
     ArrayList<IVocabularyPredicate> getPredicates(Context context, boolean assignableOnly);

    /**
     * Get the versionInfo of a vocabulary
     * @param context
     * @return
     */
    public String getVersionInfo( Context context);


   /**
    * Tells custom vocabularies from the others, the same split the CS and NS search filters rely
    * on.
    */
   boolean isCustom(Context context);
}
