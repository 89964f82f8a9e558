/*
 * Loads vocabularies.ttl with RDFDataMgr once into a lazily created singleton. It builds one
 * Vocabulary per owl:Ontology subject and keeps them in a TreeMap by name, so vocabulary listings
 * come out in name order. It also holds the helpers the element classes call back into: localized
 * text lookup, URI-ordered sorting of nodes, resolution of "IRI#fragment" or "namespace:fragment"
 * strings across all loaded vocabularies, and the search for predicates by domain class. The
 * public lookups that take URI strings go through find, which throws on a string with neither
 * separator and otherwise yields the element or null.
 */
package com.lanvebex.vocabulary_model;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.RDFNode;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.rdf.model.Statement;
import org.apache.jena.riot.RDFDataMgr;
import org.apache.jena.util.iterator.WrappedIterator;
import org.apache.jena.vocabulary.OWL;
import org.apache.jena.vocabulary.RDF;

import com.lanvebex.vocabulary_itfs.BadVocURIException;
import com.lanvebex.vocabulary_itfs.IVocabulary;
import com.lanvebex.vocabulary_itfs.IVocabularyAccess;
import com.lanvebex.vocabulary_itfs.IVocabularyClass;
import com.lanvebex.vocabulary_itfs.IVocabularyElement;
import com.lanvebex.vocabulary_itfs.IVocabularyPredicate;

import matrix.db.Context;

/**
 * The vocabularies read from vocabularies.ttl: a file of that name in the working directory, else
 * the one on the class path. VocabularyManager loads this class by name.
 */
public class VocabularyAccess implements IVocabularyAccess {

    /**
     * Namespace of the annotation properties below: CUSTOM is read by Vocabulary.isCustom,
     * ABSTRACT by VocabularyPredicate.isAbstract and DIMENSION by VocabularyDataType.getDimension.
     */
    static final String VOC = "http://www.lanvebex.com/vocabulary#";
    static final Property CUSTOM = ResourceFactory.createProperty(VOC, "custom");
    static final Property ABSTRACT = ResourceFactory.createProperty(VOC, "abstract");
    static final Property DIMENSION = ResourceFactory.createProperty(VOC, "dimension");

    /**
     * Set on the first successful call of getVocabularyAccess; the synchronized method keeps two
     * threads from both loading the model.
     */
    private static VocabularyAccess instance;

    final TreeMap<String, Vocabulary> vocabularies = new TreeMap<>();

    /**
     * If loading throws, the exception reaches the caller before instance is assigned, so a later
     * call tries to load again.
     */
    public static synchronized IVocabularyAccess getVocabularyAccess() {
        if (instance == null) {
            instance = new VocabularyAccess(RDFDataMgr.loadModel("vocabularies.ttl"));
        }
        return instance;
    }

    VocabularyAccess(Model model) {
        // Vocabularies are keyed by the name taken from the IRI, so if two ontologies end in the
        // same name, only one of them stays in the map.
        for (Resource res : model.listSubjectsWithProperty(RDF.type, OWL.Ontology).toList()) {
            Vocabulary vocabulary = new Vocabulary(this, res);
            vocabularies.put(vocabulary.name, vocabulary);
        }
    }

    /** The literal of p in the locale's language, else the untagged one, else the fallback. */
    static String text(Resource res, Property p, Locale loc, String fallback) {
        // Example: with labels "Noyau"@fr and untagged "Core", French returns "Noyau" as soon as
        // it is seen, and German finds no "de" label and returns "Core". The language test is an
        // exact match on the locale's language code. When there are several untagged literals, the
        // last one listed wins.
        String untagged = null;
        for (Statement s : res.listProperties(p).toList()) {
            if (loc != null && s.getLanguage().equals(loc.getLanguage())) {
                return s.getString();
            }
            if (s.getLanguage().isEmpty()) {
                untagged = s.getString();
            }
        }
        return untagged != null ? untagged : fallback;
    }

    /** The nodes in the order of their URIs, so that every list comes out the same each time. */
    static List<RDFNode> sorted(Iterator<? extends RDFNode> nodes) {
        // The nodes are copied into a list so they can be sorted; toString of a URI resource is
        // its URI, which gives the URI order that callers rely on.
        List<RDFNode> list = new ArrayList<>(WrappedIterator.create(nodes).toList());
        list.sort(Comparator.comparing(RDFNode::toString));
        return list;
    }

    /** The elements of the given kind among the nodes. */
    <T> ArrayList<T> elements(Iterator<? extends RDFNode> nodes, Class<T> kind) {
        ArrayList<T> list = new ArrayList<>();
        for (RDFNode node : sorted(nodes)) {
            // Blank nodes, literals and URIs that resolve to no loaded element become null, and
            // isInstance(null) is false, so they are dropped.
            Object element = node.isURIResource() ? element(node.asResource().getURI()) : null;
            if (kind.isInstance(element)) {
                list.add(kind.cast(element));
            }
        }
        return list;
    }

    /** The predicates of every vocabulary whose domain is one of the classes. */
    ArrayList<IVocabularyPredicate> predicatesOn(Context context, List<?> classes) {
        // The result is in vocabulary-name order, then URI order within each vocabulary. contains
        // compares the domain classes with the stored element instances that element() returns, so
        // a null entry in classes matches nothing.
        ArrayList<IVocabularyPredicate> list = new ArrayList<>();
        for (Vocabulary vocabulary : vocabularies.values()) {
            for (IVocabularyPredicate predicate : vocabulary.getPredicates(context)) {
                if (predicate.getDomainClasses(context).stream().anyMatch(classes::contains)) {
                    list.add(predicate);
                }
            }
        }
        return list;
    }

    static ArrayList<String> shortIdentifiers(Context context, List<IVocabularyPredicate> predicates) {
        ArrayList<String> list = new ArrayList<>();
        for (IVocabularyPredicate predicate : predicates) {
            // Each entry is namespace:fragment; a vocabulary with no declared prefix produces
            // "null:" in front of the fragment.
            list.add(predicate.getURI(context).getShortIdentifier());
        }
        return list;
    }

    /** The vocabulary with this namespace or IRI, or null. */
    Vocabulary vocabularyWith(String namespaceOrIri) {
        // A linear scan in name order where the first match wins; a vocabulary whose namespace is
        // null is matched only by its IRI.
        for (Vocabulary vocabulary : vocabularies.values()) {
            if (namespaceOrIri.equals(vocabulary.namespace) || namespaceOrIri.equals(vocabulary.iri)) {
                return vocabulary;
            }
        }
        return null;
    }

    /** The element of "IRI#fragment" or "namespace:fragment", or null. */
    VocabularyElement element(String uri) {
        // '#' is preferred because a full IRI also contains ':' in its scheme. Example:
        // "core:material" has no '#', so it is cut at index 4 into "core" and "material"; IRI +
        // "#material" is cut at the '#', giving the IRI and "material".
        int cut = uri.indexOf('#') >= 0 ? uri.indexOf('#') : uri.indexOf(':');
        Vocabulary vocabulary = cut < 0 ? null : vocabularyWith(uri.substring(0, cut));
        return vocabulary == null ? null : vocabulary.elements.get(uri.substring(cut + 1));
    }

    private VocabularyElement find(String uri) throws BadVocURIException {
        // Only strings with neither '#' nor ':' are rejected; well-formed strings that name no
        // loaded element return null instead of throwing.
        if (uri.indexOf('#') < 0 && uri.indexOf(':') < 0) {
            throw new BadVocURIException("Not a vocabulary URI: " + uri);
        }
        return element(uri);
    }

    @Override
    public ArrayList<IVocabulary> getAllVocabularies(Context context) {
        // A new list is built on each call, so callers cannot alter the map through it.
        return new ArrayList<>(vocabularies.values());
    }

    @Override
    public ArrayList<IVocabulary> searchVocabularies(Context context, VocabularyFilter vocFilter, ArrayList<String> resultsAttribute) {
        ArrayList<IVocabulary> list = new ArrayList<>();
        for (Vocabulary vocabulary : vocabularies.values()) {
            // ALL keeps every vocabulary, CS keeps the custom ones, and any other filter value
            // keeps the non-custom ones.
            if (vocFilter == VocabularyFilter.ALL || vocabulary.isCustom(context) == (vocFilter == VocabularyFilter.CS)) {
                list.add(vocabulary);
            }
        }
        return list;
    }

    @Override
    public IVocabulary getVocabulary(Context context, String prefixOrName) {
        // The name is tried first, then the namespace or IRI; for example "Shop" hits the map
        // directly, while "shop" falls through to vocabularyWith.
        Vocabulary vocabulary = vocabularies.get(prefixOrName);
        return vocabulary != null ? vocabulary : vocabularyWith(prefixOrName);
    }

    @Override
    public ArrayList<IVocabularyElement> getElementsFromURIs(Context context, ArrayList<String> urisOfElements) throws BadVocURIException {
        ArrayList<IVocabularyElement> list = new ArrayList<>();
        for (String uri : urisOfElements) {
            VocabularyElement element = find(uri);
            // Instances and unknown URIs add a null entry, so positions still line up with the
            // input; a malformed string throws from find and aborts the whole call.
            list.add(element instanceof IVocabularyPredicate || element instanceof IVocabularyClass ? element : null);
        }
        return list;
    }

    @Override
    public ArrayList<IVocabularyPredicate> getVocabularyPredicates(Context context, String targetVocabularyName) {
        Vocabulary vocabulary = vocabularies.get(targetVocabularyName);
        // Only a vocabulary name is accepted here, not a namespace; an unknown name gives an empty
        // list.
        return vocabulary == null ? new ArrayList<>() : vocabulary.getPredicates(context);
    }

    @Override
    public ArrayList<IVocabularyClass> getVocabularyClasses(Context context, String targetVocabularyName) {
        Vocabulary vocabulary = vocabularies.get(targetVocabularyName);
        return vocabulary == null ? new ArrayList<>() : vocabulary.elements(IVocabularyClass.class);
    }

    @Override
    public ArrayList<IVocabularyPredicate> getVocabularyRootPredicates(Context context, String targetVocabularyName) {
        ArrayList<IVocabularyPredicate> list = getVocabularyPredicates(context, targetVocabularyName);
        // A root is a predicate whose parent does not resolve; a subPropertyOf link to a URI that
        // is not loaded also counts as a root.
        list.removeIf(predicate -> predicate.getParent(context) != null);
        return list;
    }

    @Override
    public ArrayList<String> getNLSNamesOfElementsFromURIs(Context context, ArrayList<String> urisOfElements, Locale loc) throws BadVocURIException {
        ArrayList<String> list = new ArrayList<>();
        for (String uri : urisOfElements) {
            VocabularyElement element = find(uri);
            // Unknown but well-formed URIs are returned unchanged in place of a name.
            list.add(element == null ? uri : element.getNLSName(context, loc));
        }
        return list;
    }

    @Override
    @Deprecated
    public String getNLSForValue(Context context, String abstractTypeName, String refName, String attrName, String incomingValue, Locale currentLocale)
            throws BadVocURIException {
        // The type and attribute arguments are ignored; both older overloads delegate to the
        // four-argument form.
        return getNLSForValue(context, refName, incomingValue, currentLocale);
    }

    @Override
    @Deprecated
    public String getNLSForValue(Context context, String refName, String incomingValue, Locale currentLocale)
            throws BadVocURIException {
        VocabularyElement element = find(refName);
        // refName must resolve to a predicate; for a class, an instance or an unknown URI the
        // incoming value comes back unchanged.
        return element instanceof IVocabularyPredicate
                ? ((IVocabularyPredicate) element).getNLSForValue(context, incomingValue, currentLocale)
                : incomingValue;
    }

    @Override
    @Deprecated
    public String getNLSForValue(Context context, String abstractTypeName, String refName, String incomingValue, Locale currentLocale)
            throws BadVocURIException {
        return getNLSForValue(context, refName, incomingValue, currentLocale);
    }

    @Override
    public ArrayList<String> getPropertiesForClasses(Context context, ArrayList<String> ancestors) throws BadVocURIException {
        ArrayList<VocabularyElement> classes = new ArrayList<>();
        for (String uri : ancestors) {
            // Unknown URIs add null, which predicatesOn never matches.
            classes.add(find(uri));
        }
        return shortIdentifiers(context, predicatesOn(context, classes));
    }

    @Override
    public IVocabularyElement getElementFromURIAlias(Context context, String alias) throws BadVocURIException {
        return find(alias);
    }
}
