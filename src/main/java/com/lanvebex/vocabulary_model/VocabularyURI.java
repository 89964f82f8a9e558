package com.lanvebex.vocabulary_model;

import java.util.Locale;

import com.lanvebex.vocabulary_itfs.IVocabularyURI;

/**
 * The URI of an element: namespace:fragment in short, IRI#fragment in full.
 */
public class VocabularyURI implements IVocabularyURI {

    final VocabularyElement element;

    VocabularyURI(VocabularyElement element) {
        this.element = element;
    }

    @Override
    public String GetNLSNameOfElement() {
        // Passes a null context and uses the JVM default locale.
        return element.getNLSName(null, Locale.getDefault());
    }

    @Override
    public String getFragment() {
        return element.name;
    }

    @Override
    public String getShortIdentifier() {
        // E.g. "core:material". If the model declares no prefix for IRI#, namespace is null and
        // this gives "null:material".
        return element.vocabulary.namespace + ":" + element.name;
    }

    @Override
    public String getFullIdentifier() {
        // E.g. ".../vocabularies/Core" + "#material".
        return getPrefix() + "#" + element.name;
    }

    @Override
    public String getPrefix() {
        return element.vocabulary.iri;
    }
}
