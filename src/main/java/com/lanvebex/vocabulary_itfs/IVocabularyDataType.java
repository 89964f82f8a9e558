package com.lanvebex.vocabulary_itfs;

import matrix.db.Context;

/**
 * Data type attached to a predicate, obtained through IVocabularyPredicate.getDataType or
 * getPreferredDataTypes.
 */
public interface IVocabularyDataType {

    /**
     * Returns the name of the data type itself, not of the predicate that uses it.
     */
    public String getVocabularyDataTypeName(Context context);

    /**
     * If this Vocabulary DataType is an MPredicateScalarType, returns the simple dimension.
     * Else, throws an exception.
     *
     * @param context
     * @return The corresponding simple dimension
     */
    public String getDimension(Context context);

}
