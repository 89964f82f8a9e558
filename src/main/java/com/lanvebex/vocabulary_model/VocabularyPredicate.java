/*
 * Represents an rdf:Property element whose parent link is rdfs:subPropertyOf. Its rdfs:range
 * values split two ways. URIs that resolve to a vocabulary class are range classes, and their
 * typed members are the literal values used to localize enum values. Every other URI range becomes
 * a VocabularyDataType. Domain classes are what VocabularyAccess.predicatesOn matches when it
 * lists predicates for given classes.
 */
package com.lanvebex.vocabulary_model;

import java.util.ArrayList;
import java.util.Locale;

import org.apache.jena.rdf.model.RDFNode;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.Statement;
import org.apache.jena.vocabulary.RDFS;

import com.lanvebex.vocabulary_itfs.IVocabularyClass;
import com.lanvebex.vocabulary_itfs.IVocabularyDataType;
import com.lanvebex.vocabulary_itfs.IVocabularyElement;
import com.lanvebex.vocabulary_itfs.IVocabularyPredicate;

import matrix.db.Context;

/**
 * A subject of type rdf:Property.
 */
public class VocabularyPredicate extends VocabularyElement implements IVocabularyPredicate {

    VocabularyPredicate(Vocabulary vocabulary, Resource res) {
        super(vocabulary, res, VocabularyElementType.PREDICATE, RDFS.subPropertyOf);
    }

    boolean isAbstract() {
        // Abstract only when the literal true is present; getPredicates(context, true) leaves
        // these out.
        return res.hasLiteral(VocabularyAccess.ABSTRACT, true);
    }

    @Override
    public ArrayList<IVocabularyPredicate> getChildren(Context context) {
        return children(IVocabularyPredicate.class);
    }

    @Override
    public ArrayList<IVocabularyDataType> getPreferredDataTypes(Context context) {
        ArrayList<IVocabularyDataType> list = new ArrayList<>();
        // Ranges are sorted by URI, so the first data type, which getDataType returns, is the same
        // on every call.
        for (RDFNode range : VocabularyAccess.sorted(res.listProperties(RDFS.range).mapWith(Statement::getObject))) {
            // Any URI that does not resolve to a class counts, including instance or predicate
            // URIs and URIs outside the loaded vocabularies.
            if (range.isURIResource() && !(vocabulary.access.element(range.toString()) instanceof IVocabularyClass)) {
                list.add(new VocabularyDataType(range.asResource()));
            }
        }
        return list;
    }

    @Override
    public IVocabularyDataType getDataType(Context context) {
        ArrayList<IVocabularyDataType> dataTypes = getPreferredDataTypes(context);
        // Null when every range is a class or there is no range.
        return dataTypes.isEmpty() ? null : dataTypes.get(0);
    }

    @Override
    public String getNLSForValue(Context context, String enumValue, Locale loc) {
        // Matches on the fragment, so "wood" returns the localized label of the wood member; a
        // value with no matching member comes back unchanged.
        for (IVocabularyElement literal : getRangeLiterals(context)) {
            if (literal.getElementName(context).equals(enumValue)) {
                return literal.getNLSName(context, loc);
            }
        }
        return enumValue;
    }

    @Override
    public ArrayList<IVocabularyClass> getRangeClasses(Context context) {
        return vocabulary.access.elements(res.listProperties(RDFS.range).mapWith(Statement::getObject), IVocabularyClass.class);
    }

    @Override
    public ArrayList<IVocabularyElement> getRangeLiterals(Context context) {
        ArrayList<IVocabularyElement> literals = new ArrayList<>();
        for (IVocabularyClass range : getRangeClasses(context)) {
            // Members are appended range class by range class, so a member typed with two range
            // classes appears twice.
            literals.addAll(range.getEnumeratedValues(context));
        }
        return literals;
    }

    @Override
    public ArrayList<IVocabularyClass> getDomainClasses(Context context) {
        return vocabulary.access.elements(res.listProperties(RDFS.domain).mapWith(Statement::getObject), IVocabularyClass.class);
    }
}
