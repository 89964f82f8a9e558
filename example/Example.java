import com.lanvebex.vocabulary_itfs.IVocabulary;
import com.lanvebex.vocabulary_itfs.TagLineagePredicateDefaultImpl;
import com.lanvebex.vocabulary_itfs.VocabularyManager;

import matrix.db.Context;

/**
 * Plays the search indexer's part: asks the tag-lineage plug-in for the lineage of each URI given
 * on the command line, then lists the vocabularies through VocabularyManager.
 */
public class Example {
    public static void main(String[] args) {
        Context context = new Context();
        TagLineagePredicateDefaultImpl plugin = new TagLineagePredicateDefaultImpl();
        for (String uri : args) {
            // the lineage's \u0007 delimiter is shown as " | "
            System.out.println(uri + " -> \"" + plugin.getPredicate(context, uri).replace("\u0007", " | ") + "\"");
        }
        for (IVocabulary vocabulary : VocabularyManager.getVocabularyAccess().getAllVocabularies(context)) {
            System.out.println(vocabulary.getVocabularyName(context) + " (" + vocabulary.getNamespace(context) + "): "
                    + vocabulary.getAllPredicatesPaths(context));
        }
    }
}
