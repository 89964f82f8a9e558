/*
 * Wraps a predicate range that is not a vocabulary class and exposes its fragment name and its
 * dimension annotation.
 */
package com.lanvebex.vocabulary_model;

import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.Statement;

import com.lanvebex.vocabulary_itfs.IVocabularyDataType;

import matrix.db.Context;

/**
 * A range value of a predicate that is no class: an xsd type or an rdfs:Datatype.
 */
public class VocabularyDataType implements IVocabularyDataType {

    final Resource res;

    VocabularyDataType(Resource res) {
        this.res = res;
    }

    @Override
    public String getVocabularyDataTypeName(Context context) {
        // Text after the first '#'; a URI without '#' yields the whole URI, because indexOf
        // returns -1.
        return res.getURI().substring(res.getURI().indexOf('#') + 1);
    }

    @Override
    public String getDimension(Context context) {
        // A missing dimension throws IllegalStateException instead of returning null.
        Statement dimension = res.getProperty(VocabularyAccess.DIMENSION);
        if (dimension == null) {
            throw new IllegalStateException("No dimension for data type " + res.getURI());
        }
        return dimension.getString();
    }
}
