/*
 * Base type for vocabulary elements; instances use it directly, and the class and predicate
 * subclasses extend it with their own parent property. It holds the owning vocabulary, the RDF
 * resource, the kind and the property that links to a parent. Names, labels and descriptions come
 * from the resource's triples. Parents and children are resolved by URI through VocabularyAccess,
 * so a parent may sit in another loaded vocabulary, and a link to a URI that is not loaded reads
 * as no parent.
 */
package com.lanvebex.vocabulary_model;

import java.util.ArrayList;
import java.util.Locale;

import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.Statement;
import org.apache.jena.vocabulary.RDFS;

import com.lanvebex.vocabulary_itfs.IVocabulary;
import com.lanvebex.vocabulary_itfs.IVocabularyElement;
import com.lanvebex.vocabulary_itfs.IVocabularyURI;

import matrix.db.Context;

/**
 * An element of a vocabulary; this class itself stands for the instances.
 */
public class VocabularyElement implements IVocabularyElement {

    final Vocabulary vocabulary;
    final Resource res;
    final VocabularyElementType type;
    final String name;
    /** rdfs:subPropertyOf or rdfs:subClassOf; null for an instance, which has no parent. */
    final Property parentProperty;

    VocabularyElement(Vocabulary vocabulary, Resource res, VocabularyElementType type, Property parentProperty) {
        this.vocabulary = vocabulary;
        this.res = res;
        this.type = type;
        this.parentProperty = parentProperty;
        // Text after the first '#', which is the key Vocabulary uses in its element map.
        name = res.getURI().substring(res.getURI().indexOf('#') + 1);
    }

    /** The direct children of the given kind. */
    <T> ArrayList<T> children(Class<T> kind) {
        // Called only from the class and predicate subclasses, which set parentProperty. The
        // results are filtered to the caller's kind and kept in URI order.
        return vocabulary.access.elements(res.getModel().listSubjectsWithProperty(parentProperty, res), kind);
    }

    @Override
    public String getElementName(Context context) {
        return name;
    }

    @Override
    public VocabularyElementType getElementType(Context context) {
        return type;
    }

    @Override
    public String getNLSName(Context context, Locale loc) {
        return VocabularyAccess.text(res, RDFS.label, loc, name);
    }

    @Override
    public IVocabularyURI getURI(Context context) {
        // A new URI object is made on each call; it reads the element's identifiers when asked.
        return new VocabularyURI(this);
    }

    @Override
    public String getDescription(Context context) {
        // The language is ignored: this returns the untagged rdfs:comment, or "" when there is
        // none.
        return VocabularyAccess.text(res, RDFS.comment, null, "");
    }

    @Override
    public IVocabulary getVocabulary(Context context) {
        return vocabulary;
    }

    @Override
    public IVocabularyElement getParent(Context context) {
        // If several parents are declared, Jena's getPropertyResourceValue returns just one of
        // them.
        Resource parent = parentProperty == null ? null : res.getPropertyResourceValue(parentProperty);
        return parent == null ? null : vocabulary.access.element(parent.getURI());
    }

    @Override
    public ArrayList<IVocabularyElement> getAncestors(Context context) {
        ArrayList<IVocabularyElement> ancestors = new ArrayList<>();
        // Walks up one parent at a time, nearest first; for example material gives composition and
        // then describes.
        for (IVocabularyElement parent = getParent(context); parent != null; parent = parent.getParent(context)) {
            ancestors.add(parent);
        }
        return ancestors;
    }

    @Override
    public ArrayList<String> getSupportedLanguages(Context context) {
        ArrayList<String> languages = new ArrayList<>();
        for (Statement label : res.listProperties(RDFS.label).toList()) {
            // Untagged labels are skipped and repeated tags are added once; sorting gives a stable
            // order such as en, fr.
            if (!label.getLanguage().isEmpty() && !languages.contains(label.getLanguage())) {
                languages.add(label.getLanguage());
            }
        }
        languages.sort(null);
        return languages;
    }
}
