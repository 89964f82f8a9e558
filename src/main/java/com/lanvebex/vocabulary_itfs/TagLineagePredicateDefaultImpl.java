package com.lanvebex.vocabulary_itfs;

import com.matrixone.search.index.impl.TagLineagePredicateInterface;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import matrix.db.Context;

public final class TagLineagePredicateDefaultImpl implements TagLineagePredicateInterface {

    final Logger logger = Logger.getLogger(TagLineagePredicateDefaultImpl.class.getName());

    @Override
    public String getPredicate(Context context, String fullIdentifier) {
        try 
        {

            ArrayList<String> uriStringList = new ArrayList<String>();
            uriStringList.add(fullIdentifier);
            IVocabularyAccess vocAccess = VocabularyManager.getVocabularyAccess();

            ArrayList<IVocabularyElement> vocElements = vocAccess.getElementsFromURIs(context, uriStringList);

            for (IVocabularyElement vocElement: vocElements)
            {
                if(vocElement==null) {
                    continue;
                }
                if (vocElement instanceof IVocabularyPredicate) {
                    IVocabularyPredicate vocPredicate = (IVocabularyPredicate)vocElement;

                    ArrayList<IVocabularyElement> ancestors = vocPredicate.getAncestors(context);

                    String DELIMITER = "\u0007";
                    StringBuffer sb = new StringBuffer("");
                    for (IVocabularyElement ancestor : ancestors) {
                        sb.append(ancestor.getURI(context).getShortIdentifier()).append(DELIMITER);
                    }
                    sb.append(vocElement.getURI(context).getShortIdentifier());
                    return sb.toString();

                }

            }
        }
        catch (Exception e)
        {
            logger.log(Level.SEVERE, "Exception in taglineage predicates: {0}", e.toString());

            return "";
        }

        return "";
    }

}
