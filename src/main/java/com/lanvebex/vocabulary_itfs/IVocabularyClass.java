package com.lanvebex.vocabulary_itfs;

import java.util.ArrayList;

import matrix.db.Context;

/**
 * Vocabulary element of CLASS type; adds the class hierarchy, enumerated values and domain-related
 * properties.
 */
public interface IVocabularyClass extends IVocabularyElement{


    /**
     * Children are Direct subclass only (not entailed explicitly)
     *
     * @param context
     * @return
     */
    public ArrayList<IVocabularyClass> getChildren(Context context);

    /**
     * If there exist enumerated values for the class.
     *
     * @param context
     * @return The enumerated values as Shadow elements.
     * If no enumerated values are found, returns an empty list.
     */
    public ArrayList getEnumeratedValues(Context context);

    /**
     * Get the RDFS (URIs) properties which have this class or its parent
     * in their domain (rdfs:domain)
     * Vertical property 'Vertical/Vis1 = Vis2' means Vertical/Vis1 is an rdfs:subPropertyOf Vis2
     * returned elements looks like 'OLCDef/DomainTest Prop 1'
     *
     * @param context
     * @return The list 'Object/proprety_URI' which have this class or its parent in its domain in alphabetical order.
     * @throws Exception
     */
    public ArrayList<String> getRelatedPropertiesDomain(Context context) throws Exception;


}
