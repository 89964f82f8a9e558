/*
 * Models one vocabulary held in a Jena RDF model. The constructor scans typed URI subjects whose
 * URI starts with the vocabulary IRI plus '#' and skips rdfs:Datatype subjects. It builds a
 * predicate, class or instance element for each one and keys it by fragment in URI order. The
 * IVocabulary methods answer from that map or from the ontology resource's own triples. Import
 * questions in either direction walk the sibling vocabularies held by the owning VocabularyAccess,
 * so they follow that map's name order.
 */
package com.lanvebex.vocabulary_model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.apache.jena.rdf.model.RDFNode;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.OWL;
import org.apache.jena.vocabulary.RDF;
import org.apache.jena.vocabulary.RDFS;

import com.lanvebex.vocabulary_itfs.BadVocURIException;
import com.lanvebex.vocabulary_itfs.IVocabulary;
import com.lanvebex.vocabulary_itfs.IVocabularyElement;
import com.lanvebex.vocabulary_itfs.IVocabularyPredicate;
import com.lanvebex.vocabulary_itfs.IVocabularyURI;

import matrix.db.Context;

/**
 * One vocabulary: a subject of type owl:Ontology and the elements whose URIs are IRI#fragment.
 */
public class Vocabulary implements IVocabulary {

    /**
     * Owning access object; it supplies the sibling vocabularies for import checks and the
     * cross-vocabulary URI resolution that elements use.
     */
    final VocabularyAccess access;
    /**
     * The owl:Ontology subject; labels, comments, version, imports and the custom flag are all
     * read from its triples.
     */
    final Resource res;
    /**
     * Full ontology URI; an element belongs here only when its URI begins with this value plus
     * '#'.
     */
    final String iri;
    final String name;
    final String namespace;
    /** The elements by fragment. */
    final LinkedHashMap<String, VocabularyElement> elements = new LinkedHashMap<>();

    Vocabulary(VocabularyAccess access, Resource res) {
        this.access = access;
        this.res = res;
        iri = res.getURI();
        // Text after the last '/', so an IRI ending in /vocabularies/Core gives "Core"; an IRI
        // with no '/' gives the whole IRI because lastIndexOf returns -1.
        name = iri.substring(iri.lastIndexOf('/') + 1);
        namespace = res.getModel().getNsURIPrefix(iri + "#");
        // Sorting by URI makes the LinkedHashMap below hold elements in URI order, so every list
        // built from it comes out in the same order.
        for (RDFNode node : VocabularyAccess.sorted(res.getModel().listSubjectsWithProperty(RDF.type))) {
            Resource element = node.asResource();
            // Drops blank nodes, subjects of other vocabularies and datatypes; datatypes are only
            // reached later as predicate ranges.
            if (!node.isURIResource() || !element.getURI().startsWith(iri + "#") || element.hasProperty(RDF.type, RDFS.Datatype)) {
                continue;
            }
            // rdf:Property is tested before rdfs:Class, so a subject typed as both becomes a
            // predicate; any other typed subject becomes an instance with no parent property.
            VocabularyElement vocElement = element.hasProperty(RDF.type, RDF.Property) ? new VocabularyPredicate(this, element)
                    : element.hasProperty(RDF.type, RDFS.Class) ? new VocabularyClass(this, element)
                    : new VocabularyElement(this, element, IVocabularyElement.VocabularyElementType.INSTANCE, null);
            elements.put(vocElement.name, vocElement);
        }
    }

    /** The elements of the given kind. */
    <T> ArrayList<T> elements(Class<T> kind) {
        // Filters on the runtime class in map order, so the result keeps URI order; a new list is
        // built on each call, so callers may remove from it freely.
        ArrayList<T> list = new ArrayList<>();
        for (VocabularyElement element : elements.values()) {
            if (kind.isInstance(element)) {
                list.add(kind.cast(element));
            }
        }
        return list;
    }

    @Override
    public String getVocabularyName(Context context) {
        return name;
    }

    @Override
    public String getNLSName(Context context, Locale loc) {
        // Falls back to the vocabulary name when there is no label in the locale's language and no
        // untagged label.
        return VocabularyAccess.text(res, RDFS.label, loc, name);
    }

    @Override
    public String getDescription(Context context, Locale targetLanguage) {
        return VocabularyAccess.text(res, RDFS.comment, targetLanguage, "");
    }

    @Override
    public String getNamespace(Context context) {
        return namespace;
    }

    @Override
    public ArrayList<IVocabulary> usesVocabularies(Context context) {
        ArrayList<IVocabulary> list = new ArrayList<>();
        // A vocabulary is listed when this ontology has owl:imports pointing at its resource;
        // imported ontologies that were not loaded are left out.
        for (Vocabulary vocabulary : access.vocabularies.values()) {
            if (res.hasProperty(OWL.imports, vocabulary.res)) {
                list.add(vocabulary);
            }
        }
        return list;
    }

    @Override
    public ArrayList<IVocabularyElement> getElements(Context context, IVocabularyElement.VocabularyElementType targetType) {
        ArrayList<IVocabularyElement> list = elements(IVocabularyElement.class);
        // ANY keeps every element; UNKNOWN keeps none, because the constructor assigns only
        // PREDICATE, CLASS or INSTANCE.
        list.removeIf(element -> targetType != IVocabularyElement.VocabularyElementType.ANY && ((VocabularyElement) element).type != targetType);
        return list;
    }

    @Override
    public ArrayList<String> getAllPredicatesPaths(Context context) {
        // One namespace:fragment string per predicate, in URI order, with abstract predicates
        // included.
        return VocabularyAccess.shortIdentifiers(context, getPredicates(context));
    }

    @Override
    public IVocabularyElement findElement(Context context, IVocabularyURI uri) throws BadVocURIException {
        // Only the fragment is looked up; the prefix of the given URI is not compared with this
        // vocabulary's IRI.
        return elements.get(uri.getFragment());
    }

    @Override
    public String[] whereUsed(Context context) {
        ArrayList<String> names = new ArrayList<>();
        for (Vocabulary vocabulary : access.vocabularies.values()) {
            // The reverse of usesVocabularies: the names of the loaded vocabularies whose ontology
            // imports this one.
            if (vocabulary.res.hasProperty(OWL.imports, res)) {
                names.add(vocabulary.name);
            }
        }
        return names.toArray(new String[0]);
    }

    @Override
    public ArrayList<IVocabularyPredicate> getPredicates(Context context) {
        return getPredicates(context, false);
    }

    @Override
    public ArrayList<IVocabularyPredicate> getPredicates(Context context, boolean assignableOnly) {
        ArrayList<IVocabularyPredicate> list = elements(IVocabularyPredicate.class);
        if (assignableOnly) {
            // The list is a fresh copy from elements, so removing the predicates flagged abstract
            // leaves the map unchanged.
            list.removeIf(predicate -> ((VocabularyPredicate) predicate).isAbstract());
        }
        return list;
    }

    @Override
    public String getVersionInfo(Context context) {
        // With a null locale no language tag matches, so an untagged version string is returned,
        // or "" when there is only a tagged one or none.
        return VocabularyAccess.text(res, OWL.versionInfo, null, "");
    }

    @Override
    public boolean isCustom(Context context) {
        // True only when the ontology carries the custom property as the literal true; a missing
        // or false value gives false.
        return res.hasLiteral(VocabularyAccess.CUSTOM, true);
    }
}
