package com.lanvebex.vocabulary_itfs;

import java.util.ArrayList;
import java.util.Locale;

import matrix.db.Context;

/**
 * Vocabulary element of PREDICATE type. It adds sub-predicates, data types, range and domain
 * classes, and translation of enumerated values.
 */
public interface IVocabularyPredicate extends IVocabularyElement{

    /**
     * Direct sub predicate only (not entailed explicitly)
     *
     * @param context
     * @return
     */
    public ArrayList<IVocabularyPredicate> getChildren(Context context);
    /**
     * get the list of preferred Vocabulary Datatypes of a predicate.
     * Returns an empty array if not found.
     *
     * @param context
     * @return
     */
    public ArrayList<IVocabularyDataType> getPreferredDataTypes(Context context);

    /**
     * get the  Vocabulary Datatype of a vocabulary predicate.
     * Note that in new models, a predicate should always have only one Vocabulary DataType.
     * Can throws an MatrixException if not found.
     *
     * @param context
     * @return
     */
    public IVocabularyDataType getDataType(Context context);

    /**
     * get NLS value for range.
     *
     * @param context
     * @param enumValue the enumerated value used for the search of the corresponding NLS
     * @param loc locale associated to the language for NLS
     * @return the NLS for the value in the right language.
     *         Returns the value parameter if not found.
     */
    public String getNLSForValue(Context context,String enumValue, Locale loc);

    /**
     * Gets the MClass hosted by the range. If no
     * Range class can be found for a predicate the method returns an empty array
     *
     * @param context
     * @return
     */
    public ArrayList<IVocabularyClass> getRangeClasses(Context context);
    /*
     * Gets enum literals of a predicate depending on its range.
     *
     * @param context
     * @return The enumerated literals, always as instances of MVocabularyEnumerationLiteral
     */
    public ArrayList getRangeLiterals(Context context);

    /**
     * get the Domain Classes of a predicate.
     *
     * @param context
     * @return The corresponding Vocabulary classes.
     */
    public ArrayList<IVocabularyClass> getDomainClasses(Context context);

}
