/*
 * Finds the vocabulary access object at runtime by loading an implementation class by name and
 * calling its static factory method, with no compile-time link to that class.
 */
package com.lanvebex.vocabulary_itfs;

import java.lang.reflect.Method;

public class VocabularyManager {
    public static IVocabularyAccess getVocabularyAccess() {
        IVocabularyAccess iVocAccess = null;
        try{
            // the implementation is loaded reflectively
            Class vocabularyAccess = VocabularyManager.class.getClassLoader().loadClass("com.lanvebex.vocabulary_model.VocabularyAccess");
            Method method = vocabularyAccess.getMethod("getVocabularyAccess");
            iVocAccess = (IVocabularyAccess) method.invoke(null);
        } catch (Exception e) {
            // Any failure is only printed, so null is returned.
            e.printStackTrace();
        }


        return iVocAccess;
    }
}
