/*
 * Represents an rdfs:Class element whose parent link is rdfs:subClassOf. Parents and children are
 * resolved through VocabularyAccess, so they may belong to other loaded vocabularies. The
 * enumerated values are the subjects typed with this class.
 */
package com.lanvebex.vocabulary_model;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.apache.jena.vocabulary.RDFS;

import com.lanvebex.vocabulary_itfs.IVocabularyClass;
import com.lanvebex.vocabulary_itfs.IVocabularyElement;
import com.lanvebex.vocabulary_itfs.IVocabularyPredicate;

import matrix.db.Context;

/**
 * A subject of type rdfs:Class.
 */
public class VocabularyClass extends VocabularyElement implements IVocabularyClass {

    VocabularyClass(Vocabulary vocabulary, Resource res) {
        super(vocabulary, res, VocabularyElementType.CLASS, RDFS.subClassOf);
    }

    @Override
    public ArrayList<IVocabularyClass> getChildren(Context context) {
        return children(IVocabularyClass.class);
    }

    @Override
    public ArrayList<IVocabularyElement> getEnumeratedValues(Context context) {
        // Subjects whose rdf:type is this class, resolved to elements of any kind and listed in
        // URI order.
        return vocabulary.access.elements(res.getModel().listSubjectsWithProperty(RDF.type, res), IVocabularyElement.class);
    }

    @Override
    public ArrayList<String> getRelatedPropertiesDomain(Context context) {
        // getAncestors builds a new list, so adding this class does not change any shared state.
        ArrayList<IVocabularyElement> classes = getAncestors(context);
        classes.add(this);
        ArrayList<String> properties = new ArrayList<>();
        for (IVocabularyPredicate predicate : vocabulary.access.predicatesOn(context, classes)) {
            IVocabularyElement parent = predicate.getParent(context);
            // Each entry is Vocabulary/predicate, with " = parent" added for a sub-property, for
            // example "Core/material = composition".
            properties.add(predicate.getVocabulary(context).getVocabularyName(context) + "/" + predicate.getElementName(context)
                    + (parent == null ? "" : " = " + parent.getElementName(context)));
        }
        // Sorted as plain strings; each predicate appears once, because predicatesOn tests each
        // predicate a single time.
        properties.sort(null);
        return properties;
    }
}
