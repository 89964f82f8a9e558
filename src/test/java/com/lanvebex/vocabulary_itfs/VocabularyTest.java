package com.lanvebex.vocabulary_itfs;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.lanvebex.vocabulary_itfs.IVocabularyAccess.VocabularyFilter;
import com.lanvebex.vocabulary_itfs.IVocabularyElement.VocabularyElementType;

import matrix.db.Context;

class VocabularyTest {

    static final String CORE = "http://www.lanvebex.com/vocabularies/Core";
    final Context context = new Context();
    final IVocabularyAccess access = VocabularyManager.getVocabularyAccess();

    List<String> names(List<?> items) {
        return items.stream().map(e -> e instanceof IVocabulary ? ((IVocabulary) e).getVocabularyName(context)
                : ((IVocabularyElement) e).getElementName(context)).collect(Collectors.toList());
    }

    IVocabularyElement element(String uri) throws Exception {
        return access.getElementFromURIAlias(context, uri);
    }

    @Test
    void tagLineage() {
        TagLineagePredicateDefaultImpl plugin = new TagLineagePredicateDefaultImpl();
        assertEquals("core:composition\u0007core:describes\u0007core:material", plugin.getPredicate(context, CORE + "#material"));
        assertEquals("", plugin.getPredicate(context, CORE + "#nothing"));
        assertEquals("", plugin.getPredicate(context, "malformed"));
        assertEquals("", plugin.getPredicate(context, CORE + "#Material"));
    }

    @Test
    void findingVocabularies() {
        assertEquals(List.of("Core", "Shop"), names(access.getAllVocabularies(context)));
        assertEquals(List.of("Shop"), names(access.searchVocabularies(context, VocabularyFilter.CS, null)));
        assertEquals(List.of("Core"), names(access.searchVocabularies(context, VocabularyFilter.NS, null)));
        assertEquals(List.of("Core", "Shop"), names(access.searchVocabularies(context, VocabularyFilter.ALL, null)));
        assertEquals("Shop", access.getVocabulary(context, "shop").getVocabularyName(context));
        assertEquals("shop", access.getVocabulary(context, "Shop").getNamespace(context));
        assertNull(access.getVocabulary(context, "none"));
    }

    @Test
    void vocabularyDetails() {
        IVocabulary core = access.getVocabulary(context, "core");
        IVocabulary shop = access.getVocabulary(context, "shop");
        assertEquals("Noyau", core.getNLSName(context, Locale.FRENCH));
        assertEquals("Core", core.getNLSName(context, Locale.GERMAN));
        assertEquals("Terms shared by all vocabularies", core.getDescription(context, Locale.ENGLISH));
        assertEquals("0.1", shop.getVersionInfo(context));
        assertTrue(shop.isCustom(context) && !core.isCustom(context));
        assertEquals(List.of("Core"), names(shop.usesVocabularies(context)));
        assertArrayEquals(new String[] {"Shop"}, core.whereUsed(context));
    }

    @Test
    void vocabularyContents() throws Exception {
        IVocabulary core = access.getVocabulary(context, "core");
        assertEquals(List.of("Item", "Material"), names(core.getElements(context, VocabularyElementType.CLASS)));
        assertEquals(List.of("steel", "wood"), names(core.getElements(context, VocabularyElementType.INSTANCE)));
        assertEquals(8, core.getElements(context, VocabularyElementType.ANY).size());
        assertEquals(List.of(), core.getElements(context, VocabularyElementType.UNKNOWN));
        assertEquals(List.of("composition", "describes", "material", "thickness"), names(core.getPredicates(context)));
        assertEquals(List.of("composition", "material", "thickness"), names(core.getPredicates(context, true)));
        assertEquals("core:composition", core.getAllPredicatesPaths(context).get(0));
        IVocabularyURI steel = element("core:steel").getURI(context);
        assertEquals("steel", core.findElement(context, steel).getElementName(context));
        assertNull(access.getVocabulary(context, "shop").findElement(context, steel));
    }

    @Test
    void resolvingUriStrings() throws Exception {
        ArrayList<String> uris = new ArrayList<>(List.of("core:material", CORE + "#Item", "core:steel", "core:gold", "nowhere:Item"));
        assertEquals(List.of("material", "Item"), names(access.getElementsFromURIs(context, uris).subList(0, 2)));
        assertEquals(List.of(), access.getElementsFromURIs(context, uris).subList(2, 5).stream().filter(e -> e != null).collect(Collectors.toList()));
        assertEquals("steel", element("core:steel").getElementName(context));
        assertEquals(List.of("Matière", "Article", "Acier", "core:gold", "nowhere:Item"),
                access.getNLSNamesOfElementsFromURIs(context, uris, Locale.FRENCH));
        assertThrows(BadVocURIException.class, () -> element("material"));
    }

    @Test
    void listsByVocabularyName() {
        assertEquals(List.of("Product"), names(access.getVocabularyClasses(context, "Shop")));
        assertEquals(List.of("describes", "thickness"), names(access.getVocabularyRootPredicates(context, "Core")));
        assertEquals(List.of(), access.getVocabularyPredicates(context, "None"));
        assertEquals(List.of(), access.getVocabularyClasses(context, "None"));
    }

    @Test
    void element() throws Exception {
        IVocabularyElement material = element("core:material");
        assertEquals(VocabularyElementType.PREDICATE, material.getElementType(context));
        assertEquals("Matière", material.getNLSName(context, Locale.FRENCH));
        IVocabularyURI uri = material.getURI(context);
        assertEquals(List.of("material", "core:material", CORE + "#material", CORE),
                List.of(uri.getFragment(), uri.getShortIdentifier(), uri.getFullIdentifier(), uri.getPrefix()));
        assertEquals(material.getNLSName(context, Locale.getDefault()), uri.GetNLSNameOfElement());
        assertEquals("What the item is made of", material.getDescription(context));
        assertEquals("Core", material.getVocabulary(context).getVocabularyName(context));
        assertEquals(List.of("composition", "describes"), names(material.getAncestors(context)));
        assertEquals("Item", element("shop:Product").getParent(context).getElementName(context));
        assertNull(element("core:steel").getParent(context));
        assertEquals(List.of("en", "fr"), material.getSupportedLanguages(context));
    }

    @Test
    void predicate() throws Exception {
        IVocabularyPredicate material = (IVocabularyPredicate) element("core:material");
        IVocabularyPredicate thickness = (IVocabularyPredicate) element("core:thickness");
        assertEquals(List.of("composition"), names(((IVocabularyPredicate) element("core:describes")).getChildren(context)));
        List<IVocabularyDataType> types = thickness.getPreferredDataTypes(context);
        assertEquals(List.of("length", "double"), types.stream().map(t -> t.getVocabularyDataTypeName(context)).collect(Collectors.toList()));
        assertEquals("Length", thickness.getDataType(context).getDimension(context));
        assertThrows(RuntimeException.class, () -> types.get(1).getDimension(context));
        assertNull(material.getDataType(context));
        assertEquals(List.of("Material"), names(material.getRangeClasses(context)));
        assertEquals(List.of("steel", "wood"), names(material.getRangeLiterals(context)));
        assertEquals(List.of("Item"), names(material.getDomainClasses(context)));
        assertEquals("Bois", material.getNLSForValue(context, "wood", Locale.FRENCH));
        assertEquals("gold", material.getNLSForValue(context, "gold", Locale.FRENCH));
    }

    @Test
    void vocabularyClass() throws Exception {
        IVocabularyClass material = (IVocabularyClass) element("core:Material");
        assertEquals(List.of("Material", "Product"), names(((IVocabularyClass) element("core:Item")).getChildren(context)));
        assertEquals(List.of("steel", "wood"), names(material.getEnumeratedValues(context)));
        assertEquals(List.of("Core/describes", "Core/material = composition", "Core/thickness"), material.getRelatedPropertiesDomain(context));
    }

    @Test
    void deprecatedNlsForValueAndPropertiesForClasses() throws Exception {
        assertEquals("Acier", access.getNLSForValue(context, "core:material", "steel", Locale.FRENCH));
        assertEquals("Steel", access.getNLSForValue(context, "Type", CORE + "#material", "steel", Locale.ENGLISH));
        assertEquals("Bois", access.getNLSForValue(context, "Type", "core:material", "attr", "wood", Locale.FRENCH));
        assertEquals("steel", access.getNLSForValue(context, "core:Material", "steel", Locale.FRENCH));
        assertEquals(List.of("core:describes", "core:material", "core:thickness"),
                access.getPropertiesForClasses(context, new ArrayList<>(List.of("core:Material", "core:Item"))));
    }
}
