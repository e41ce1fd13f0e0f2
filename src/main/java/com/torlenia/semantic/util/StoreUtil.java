package com.torlenia.semantic.util;

import com.torlenia.semantic.exception.SearchException;
import com.torlenia.semantic.knowledge.indexing.Document;
import com.torlenia.semantic.knowledge.indexing.IndexCreateClient;
import com.torlenia.semantic.knowledge.indexing.SearchResult;
import com.torlenia.semantic.ontology.model.Book;
import com.torlenia.semantic.ontology.model.BookList;
import com.torlenia.semantic.ontology.model.Chapter;
import com.torlenia.semantic.ontology.model.ChapterList;
import com.torlenia.semantic.ontology.model.Domain;
import com.torlenia.semantic.ontology.model.DomainList;
import com.torlenia.semantic.ontology.model.HotArea;
import com.torlenia.semantic.ontology.model.HotAreaList;
import com.torlenia.semantic.ontology.model.Image;
import com.torlenia.semantic.ontology.model.ImageList;
import com.torlenia.semantic.ontology.model.Meta;
import com.torlenia.semantic.ontology.model.MetaList;
import com.torlenia.semantic.ontology.model.Question;
import com.torlenia.semantic.ontology.model.QuestionList;
import com.torlenia.semantic.ontology.model.Section;
import com.torlenia.semantic.ontology.model.SectionList;
import com.torlenia.semantic.ontology.model.Video;
import com.torlenia.semantic.ontology.model.VideoList;
import com.torlenia.semantic.ontology.model.Volume;
import com.torlenia.semantic.ontology.model.VolumeList;
import com.torlenia.semantic.ontology.model.WordMark;
import com.torlenia.semantic.ontology.model.WordMarkList;
import com.torlenia.semantic.ontology.model.WordWithSKOS;
import com.torlenia.semantic.ontology.model.WordWithSKOSList;
import com.torlenia.semantic.ontology.model.medicine.Disease;
import com.torlenia.semantic.ontology.model.medicine.DiseaseList;
import com.torlenia.semantic.ontology.model.medicine.Examine;
import com.torlenia.semantic.ontology.model.medicine.ExamineList;
import com.torlenia.semantic.ontology.model.medicine.Medicine;
import com.torlenia.semantic.ontology.model.medicine.MedicineList;
import com.torlenia.semantic.ontology.model.medicine.Operation;
import com.torlenia.semantic.ontology.model.medicine.OperationList;
import com.torlenia.semantic.ontology.model.medicine.Semiotic;
import com.torlenia.semantic.ontology.model.medicine.SemioticList;
import com.torlenia.semantic.service.impl.SemanticClientService;
import com.torlenia.semantic.skos.handler.SKOSHandler;
import com.torlenia.semantic.store.jena.JenaTemplate;
import com.torlenia.semantic.store.jena.ModelSet;
import com.torlenia.semantic.store.jena.RDFQuery;
import com.torlenia.semantic.store.jena.ResultObject;
import com.torlenia.semantic.store.jena.TDBLoader;
import com.torlenia.semantic.vocabulary.TorleniaTerms;
import com.torlenia.semantic.vocabulary.DCTerms;
import com.torlenia.semantic.vocabulary.EntityTerms;
import com.torlenia.semantic.vocabulary.SKOS;
import com.hp.hpl.jena.datatypes.xsd.XSDDatatype;
import com.hp.hpl.jena.query.QuerySolution;
import com.hp.hpl.jena.query.ResultSet;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;
import com.hp.hpl.jena.vocabulary.RDF;
import com.hp.hpl.jena.vocabulary.RDFS;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Every member is static and the class holds no state besides its logger. Store access goes
 * through getJenaTemplate, so all methods share one template instance and whatever ModelSet it
 * hands out.
 */
public class StoreUtil {

    private static Logger logger = Logger.getLogger(StoreUtil.class.getName());

    /**
     * Writes a whole book tree in one write transaction on the default model, in this order: the
     * book, its meta, each volume with its chapters and their sections, then the chapters held
     * directly by the book with their sections. Each node chooses add or update from its own
     * opType, so one call can mix new nodes with nodes already stored. Commit is the last
     * statement in the try, so it is reached only if every step finishes.
     */
    public static void saveBookGraph(Book book) {
        ModelSet modelSet = getJenaTemplate().getModelSet();
        Model model = null;
        // The transaction is started before the try, so if starting it throws, the finally block
        // that ends and closes the set does not run.
        modelSet.startWriteTransaction();
        try {
            model = modelSet.getDefaultModel();
            // opType 0 selects the add path, which creates the node's type and link statements.
            // Any other value, such as 1, takes the update path, which rewrites only the fields
            // set on the object.
            if (book.getOpType() == 0) {
                addBookGraph(book, model);
            } else {
                updateBookGraph(book, model);
            }

            // A book with no meta skips this step. In that case addBookGraph has already written
            // an empty name for the book, because it takes the name from the meta title.
            Meta meta = book.getMeta();
            if (meta != null) {
                if (meta.getOpType() == 0) {
                    addMetaGraph(meta, model);
                } else {
                    updateMetaGraph(meta, model);
                }
            }

            // Volumes come after the book, so their link statements from the book id follow the
            // book's own statements in the same transaction. Chapters and sections below keep the
            // same parent-before-child order.
            for (Volume volume : book.getVolumes()) {

                if (volume.getOpType() == 0) {
                    addVolumeGraph(volume, model);
                } else {
                    updateVolumeGraph(volume, model);
                }

                for (Chapter chapter : volume.getChapters()) {

                    if (chapter.getOpType() == 0) {
                        addChapterGraph(chapter, model);
                    } else {
                        updateChapterGraph(chapter, model);
                    }

                    // Sections are handled inside their chapter's loop, so each section is written
                    // right after its parent chapter.
                    for (Section section : chapter.getSections()) {
                        if (section.getOpType() == 0) {
                            addSectionGraph(section, model);
                        } else {
                            updateSectionGraph(section, model);
                        }
                    }
                }
            }
            // Chapters held directly by the book, outside any volume, are written after all volume
            // content. addChapterGraph links such a chapter to the book id when its parent is
            // null.
            for (Chapter chapter : book.getChapters()) {

                if (chapter.getOpType() == 0) {
                    addChapterGraph(chapter, model);
                } else {
                    updateChapterGraph(chapter, model);
                }

                for (Section section : chapter.getSections()) {
                    if (section.getOpType() == 0) {
                        addSectionGraph(section, model);
                    } else {
                        updateSectionGraph(section, model);
                    }
                }
            }
            // Commit runs only if every add or update above returned normally. An exception skips
            // it and goes straight to the finally block.
            modelSet.commit();
        } finally {
            // The finally block ends the transaction and closes the set whether or not commit was
            // reached, so an exception in the body still releases the ModelSet.
            modelSet.endWriteTransaction();
            modelSet.close();
            modelSet = null;
        }
    }

    /**
     * Saves only a meta node, in its own transaction on the default model, using the same opType
     * rule as the book save. On the add path, addMetaGraph takes the described book's id from
     * meta.getAbout.
     */
    public static void saveMetaGraph(Meta meta) {
        ModelSet modelSet = getJenaTemplate().getModelSet();
        Model model = null;
        modelSet.startWriteTransaction();
        try {
            model = modelSet.getDefaultModel();
            if (meta.getOpType() == 0) {
                addMetaGraph(meta, model);
            } else {
                updateMetaGraph(meta, model);
            }
            modelSet.commit();
        } finally {
            modelSet.endWriteTransaction();
            modelSet.close();
            modelSet = null;
        }
    }

    /**
     * Saves one volume with its chapters and their sections on the default model in a single
     * transaction. The owning book is not rewritten, so on the add path the volume's about must
     * already hold the id of the book it is linked from.
     */
    public static void saveVolumeGraph(Volume volume) {
        ModelSet modelSet = getJenaTemplate().getModelSet();
        Model model = null;
        modelSet.startWriteTransaction();
        try {
            model = modelSet.getDefaultModel();
            if (volume.getOpType() == 0) {
                addVolumeGraph(volume, model);
            } else {
                updateVolumeGraph(volume, model);
            }

            for (Chapter chapter : volume.getChapters()) {

                if (chapter.getOpType() == 0) {
                    addChapterGraph(chapter, model);
                } else {
                    updateChapterGraph(chapter, model);
                }

                for (Section section : chapter.getSections()) {
                    if (section.getOpType() == 0) {
                        addSectionGraph(section, model);
                    } else {
                        updateSectionGraph(section, model);
                    }
                }
            }
            modelSet.commit();
        } finally {
            modelSet.endWriteTransaction();
            modelSet.close();
            modelSet = null;
        }
    }

    /**
     * Saves one chapter and its sections on the default model. Add or update is chosen separately
     * for the chapter and for each section, from their own opType values.
     */
    public static void saveChapterGraph(Chapter chapter) {
        ModelSet modelSet = getJenaTemplate().getModelSet();
        Model model = null;
        modelSet.startWriteTransaction();
        try {
            model = modelSet.getDefaultModel();
            if (chapter.getOpType() == 0) {
                addChapterGraph(chapter, model);
            } else {
                updateChapterGraph(chapter, model);
            }

            for (Section section : chapter.getSections()) {
                if (section.getOpType() == 0) {
                    addSectionGraph(section, model);
                } else {
                    updateSectionGraph(section, model);
                }
            }
            modelSet.commit();
        } finally {
            modelSet.endWriteTransaction();
            modelSet.close();
            modelSet = null;
        }
    }

    /**
     * Saves a single section on the default model in its own transaction.
     */
    public static void saveSectionGraph(Section section) {

        ModelSet modelSet = getJenaTemplate().getModelSet();
        Model model = null;
        modelSet.startWriteTransaction();
        try {
            model = modelSet.getDefaultModel();
            if (section.getOpType() == 0) {
                addSectionGraph(section, model);
            } else {
                updateSectionGraph(section, model);
            }
            modelSet.commit();
        } finally {
            modelSet.endWriteTransaction();
            modelSet.close();
            modelSet = null;
        }
    }

    /**
     * Saves an image and each of its hot areas on the default model in one transaction. The image
     * is written first, so the hot area links from the image id follow it.
     */
    public static void saveImageGraph(Image image) {
        ModelSet modelSet = getJenaTemplate().getModelSet();
        Model model = null;
        String modelUrl = TorleniaTerms.Image.toString();
        modelSet.startWriteTransaction();
        try {
            model = modelSet.getDefaultModel();
            if (image.getOpType() == 0) {
                addImageGraph(image, model);
            } else {
                updateImageGraph(image, model);
            }
            // Each hot area picks add or update from its own opType, independent of the image's
            // opType.
            for (HotArea hotArea : image.getHotAreas()) {
                if (hotArea.getOpType() == 0) {
                    addHotAreaGraph(hotArea, model);
                } else {
                    updateHotAreaGraph(hotArea, model);
                }
            }
            modelSet.commit();
        } finally {
            modelSet.endWriteTransaction();
            modelSet.close();
            modelSet = null;
        }
    }

    /**
     * Saves every hot area in the list in one transaction on the default model, without touching
     * their images. On the add path each hot area's parent must hold the id of the image it hangs
     * from.
     */
    public static void saveHotAreasGraph(HotAreaList hotAreas) {
        ModelSet modelSet = getJenaTemplate().getModelSet();
        Model model = null;
        modelSet.startWriteTransaction();
        try {
            model = modelSet.getDefaultModel();
            for (HotArea hotArea : hotAreas.getHotAreas()) {
                if (hotArea.getOpType() == 0) {
                    addHotAreaGraph(hotArea, model);
                } else {
                    updateHotAreaGraph(hotArea, model);
                }
            }
            modelSet.commit();
        } finally {
            modelSet.endWriteTransaction();
            modelSet.close();
            modelSet = null;
        }
    }

    /**
     * Saves a single hot area on the default model in its own transaction.
     */
    public static void saveHotAreaGraph(HotArea hotArea) {
        ModelSet modelSet = getJenaTemplate().getModelSet();
        Model model = null;
        modelSet.startWriteTransaction();
        try {
            model = modelSet.getDefaultModel();
            if (hotArea.getOpType() == 0) {
                addHotAreaGraph(hotArea, model);
            } else {
                updateHotAreaGraph(hotArea, model);
            }
            modelSet.commit();
        } finally {
            modelSet.endWriteTransaction();
            modelSet.close();
            modelSet = null;
        }
    }

    /**
     * Saves a single video on the default model. A video is stored with no link to a book or any
     * other owner.
     */
    public static void saveVideoGraph(Video video) {

        ModelSet modelSet = getJenaTemplate().getModelSet();
        Model model = null;
        modelSet.startWriteTransaction();
        try {
            model = modelSet.getDefaultModel();
            if (video.getOpType() == 0) {
                addVideoGraph(video, model);
            } else {
                updateVideoGraph(video, model);
            }
            modelSet.commit();
        } finally {
            modelSet.endWriteTransaction();
            modelSet.close();
            modelSet = null;
        }
    }

    /**
     * Saves a word mark on the default model. Whether it is added or updated depends on whether
     * the mark already has an id, not only on the caller's opType.
     */
    public static void saveWordMarkGraph(WordMark word) {
        ModelSet modelSet = getJenaTemplate().getModelSet();
        Model model = null;
        String wordObjectId = word.getObjectId();
        // A mark with no id gets a new id, urn:wordMark- followed by a value from
        // FileUtils.getSequence. The id is set back on the object so the caller sees it, and the
        // mark's opType is left as the caller set it.
        if (wordObjectId == null) {
            wordObjectId = "urn:wordMark-" + FileUtils.getSequence();
            word.setObjectId(wordObjectId);
        } else {
            // A mark that already has an id is treated as stored: opType is forced to 1, so even
            // an opType of 0 from the caller takes the update path.
            word.setOpType(1);
        }

        modelSet.startWriteTransaction();
        try {
            model = modelSet.getDefaultModel();
            // On the add path, addWordMarkGraph may still write nothing, if a mark with the same
            // name, start, end and extractedFrom already exists.
            if (word.getOpType() == 0) {
                addWordMarkGraph(word, model);
            } else {
                updateWordMarkGraph(word, model);
            }
            modelSet.commit();
        } finally {
            modelSet.endWriteTransaction();
            modelSet.close();
            modelSet = null;
        }
    }

    /**
     * Saves a SKOS word into the named model shared by the word query methods, then indexes it for
     * search and calls the sync service. The store write is committed before indexing starts, so
     * an indexing failure does not affect what was stored.
     */
    public static void saveWordWithSKOSGraph(WordWithSKOS word) {
        ModelSet modelSet = getJenaTemplate().getModelSet();
        Model model = null;
        String modelUrl = "http://www.torlenia.com/kwldb";
        String wordObjectId = word.getObjectId();
        // A word with no id gets one in the entity namespace: the namespace, then word-, then a
        // sequence value. The id is set back on the object so the index call below uses the same
        // id.
        if (wordObjectId == null) {
            wordObjectId = EntityTerms.getNameSpace() + "word-" + FileUtils.getSequence();
            word.setObjectId(wordObjectId);
        } else {
            // As with word marks, an existing id forces the update path whatever opType the caller
            // set.
            word.setOpType(1);
        }

        modelSet.startWriteTransaction();
        try {
            // modelUrl names the model to use, so this word goes into that named model and not the
            // default model used by most other saves.
            model = modelSet.getModelByName(modelUrl);
            // The mapName key is removed from the preferred label, alternative label and related
            // maps before either path reads them. That key therefore never becomes a statement or
            // an index field.
            handleWordWithSKOS(word);
            if (word.getOpType() == 0) {
                addWordWithSKOSGraph(word, model);
            } else {
                updateWordWithSKOSGraph(word, model);
            }
            modelSet.commit();
        } finally {
            modelSet.endWriteTransaction();
            modelSet.close();
            modelSet = null;
        }

        // Indexing runs after the transaction has ended and reads the word as the add or update
        // path left it, including the xpath list those paths deduplicated.
        try {
            IndexCreateClient.getInstance().createIndex(word.getObjectId(), word.getPrefLabels(), word.getAltLabels(), word.getBroaders(),
                    word.getNarrowers(), word.getRelateds(), word.getKeywords(), word.getDomains(), word.getComment(), word.getXpaths(), word.getModifiedTime());
        } catch (SearchException e) {
            // A SearchException is only logged, so the method still reaches the sync call and
            // returns normally. Other exceptions from indexing are not caught here.
            logger.error(e.getMessage());
        }

        // handSync is called with 2 after every save that gets this far, including saves whose
        // indexing failed.
        SemanticClientService.getInstance().handSync(2);
    }

    /**
     * Saves a domain in its own transaction. modelUrl is null here, so the default-model branch is
     * taken.
     */
    public static void saveDomainGraph(Domain domain) {
        ModelSet modelSet = getJenaTemplate().getModelSet();
        Model model = null;
        String modelUrl = null;
        modelSet.startWriteTransaction();
        try {
            if (modelUrl == null) {
                model = modelSet.getDefaultModel();
            } else {
                model = modelSet.getModelByName(modelUrl);
            }
            if (domain.getOpType() == 0) {
                addDomainGraph(domain, model);
            } else {
                updateDomainGraph(domain, model);
            }
            modelSet.commit();
        } finally {
            modelSet.endWriteTransaction();
            modelSet.close();
            modelSet = null;
        }
    }

    /**
     * Saves a question on the default model in its own transaction.
     */
    public static void saveQuestionGraph(Question question) {
        ModelSet modelSet = getJenaTemplate().getModelSet();
        Model model = null;
        modelSet.startWriteTransaction();
        try {
            model = modelSet.getDefaultModel();
            if (question.getOpType() == 0) {
                addQuestionGraph(question, model);
            } else {
                updateQuestionGraph(question, model);
            }
            modelSet.commit();
        } finally {
            modelSet.endWriteTransaction();
            modelSet.close();
            modelSet = null;
        }
    }

    /**
     * Saves an operation into the named model shared by all the medical save and query methods,
     * not into the default model.
     */
    public static void saveOperationGraph(Operation operation) {
        ModelSet modelSet = getJenaTemplate().getModelSet();
        Model model = null;
        String modelUrl = "http://www.torlenia.com/medicineDb";
        modelSet.startWriteTransaction();
        try {
            model = modelSet.getModelByName(modelUrl);
            if (operation.getOpType() == 0) {
                addOperationGraph(operation, model);
            } else {
                updateOperationGraph(operation, model);
            }
            modelSet.commit();
        } finally {
            modelSet.endWriteTransaction();
            modelSet.close();
            modelSet = null;
        }
    }

    /**
     * Saves an examine entity into the medical named model, in the same way as the operation save.
     */
    public static void saveExamineGraph(Examine examine) {
        ModelSet modelSet = getJenaTemplate().getModelSet();
        Model model = null;
        String modelUrl = "http://www.torlenia.com/medicineDb";
        modelSet.startWriteTransaction();
        try {
            model = modelSet.getModelByName(modelUrl);
            if (examine.getOpType() == 0) {
                addExamineGraph(examine, model);
            } else {
                updateExamineGraph(examine, model);
            }
            modelSet.commit();
        } finally {
            modelSet.endWriteTransaction();
            modelSet.close();
            modelSet = null;
        }
    }

    /**
     * Saves a medicine into the medical named model in its own transaction.
     */
    public static void saveMedicineGraph(Medicine medicine) {
        ModelSet modelSet = getJenaTemplate().getModelSet();
        Model model = null;
        String modelUrl = "http://www.torlenia.com/medicineDb";
        modelSet.startWriteTransaction();
        try {
            model = modelSet.getModelByName(modelUrl);
            if (medicine.getOpType() == 0) {
                addMedicineGraph(medicine, model);
            } else {
                updateMedicineGraph(medicine, model);
            }
            modelSet.commit();
        } finally {
            modelSet.endWriteTransaction();
            modelSet.close();
            modelSet = null;
        }
    }

    /**
     * Saves a semiotic entity into the medical named model in its own transaction.
     */
    public static void saveSemioticGraph(Semiotic semiotic) {
        ModelSet modelSet = getJenaTemplate().getModelSet();
        Model model = null;
        String modelUrl = "http://www.torlenia.com/medicineDb";
        modelSet.startWriteTransaction();
        try {
            model = modelSet.getModelByName(modelUrl);
            if (semiotic.getOpType() == 0) {
                addSemioticGraph(semiotic, model);
            } else {
                updateSemioticGraph(semiotic, model);
            }
            modelSet.commit();
        } finally {
            modelSet.endWriteTransaction();
            modelSet.close();
            modelSet = null;
        }
    }

    /**
     * Saves a disease into the medical named model. queryDisease and queryDiseases read from that
     * same model.
     */
    public static void saveDiseaseGraph(Disease disease) {
        ModelSet modelSet = getJenaTemplate().getModelSet();
        Model model = null;
        String modelUrl = "http://www.torlenia.com/medicineDb";
        modelSet.startWriteTransaction();
        try {
            model = modelSet.getModelByName(modelUrl);
            if (disease.getOpType() == 0) {
                addDiseaseGraph(disease, model);
            } else {
                updateDiseaseGraph(disease, model);
            }
            modelSet.commit();
        } finally {
            modelSet.endWriteTransaction();
            modelSet.close();
            modelSet = null;
        }
    }

    /**
     * Creates a book node: its type statement plus a name literal taken from the meta title. When
     * the book has no meta, the name written is an empty string, so a name statement is always
     * present.
     */
    public static void addBookGraph(Book book, Model model) {
        String bookObjectId = book.getObjectId();
        Meta meta = book.getMeta();
        String name = "";
        if (meta != null) {
            name = meta.getTitle();
        }
        getJenaTemplate().addStatementWithResource(model, bookObjectId, RDF.type, com.torlenia.semantic.vocabulary.TorleniaTerms.Book.toString());
        getJenaTemplate().addStatementWithLiteral(model, bookObjectId, com.torlenia.semantic.vocabulary.TorleniaTerms.name.toString(), name);
    }

    /**
     * Creates a meta node and links it both ways with its book: the book points to the meta under
     * the Meta property, and the meta points back through about. Each Dublin Core field is written
     * only when it is not null, so an absent field leaves no statement at all.
     */
    public static void addMetaGraph(Meta meta, Model model) {
        String bookObjectId = meta.getAbout();
        String metaObjectId = meta.getObjectId();
        getJenaTemplate().addStatementWithResource(model, bookObjectId, com.torlenia.semantic.vocabulary.TorleniaTerms.Meta, metaObjectId);
        getJenaTemplate().addStatementWithResource(model, metaObjectId, RDF.type, com.torlenia.semantic.vocabulary.TorleniaTerms.Meta.toString());
        getJenaTemplate().addStatementWithResource(model, metaObjectId, com.torlenia.semantic.vocabulary.TorleniaTerms.about, bookObjectId);
        if (meta.getTitle() != null) {
            getJenaTemplate().addStatementWithLiteral(model, metaObjectId, DCTerms.title, meta.getTitle());
        }
        if (meta.getCover() != null) {
            getJenaTemplate().addStatementWithLiteral(model, metaObjectId, DCTerms.cover, meta.getCover());
        }
        if (meta.getCreator() != null) {
            getJenaTemplate().addStatementWithLiteral(model, metaObjectId, DCTerms.creator, meta.getCreator());
        }
        if (meta.getIdentifier() != null) {
            getJenaTemplate().addStatementWithLiteral(model, metaObjectId, DCTerms.identifier, meta.getIdentifier());
        }
        if (meta.getIsbn() != null) {
            getJenaTemplate().addStatementWithLiteral(model, metaObjectId, DCTerms.isbn, meta.getIsbn());
        }
        if (meta.getPublisher() != null) {
            getJenaTemplate().addStatementWithLiteral(model, metaObjectId, DCTerms.publisher, meta.getPublisher());
        }
        if (meta.getSource() != null) {
            getJenaTemplate().addStatementWithLiteral(model, metaObjectId, DCTerms.source, meta.getSource());
        }
        if (meta.getDate() != null) {
            getJenaTemplate().addStatementWithLiteral(model, metaObjectId, DCTerms.date, meta.getDate());
        }
        // pprice is kept in the meta's generic map rather than in a field. It must be held there
        // as a String, such as "12.50", because it is cast to String before being written as an
        // xsd:decimal literal.
        Object pprice = meta.getMeta("pprice");
        if (pprice != null) {
            getJenaTemplate().addStatementWithLiteralAndDatatype(model, metaObjectId, DCTerms.pprice, (String) pprice, XSDDatatype.XSDdecimal);
        }
    }

    /**
     * Creates a volume linked from its book (volume.getAbout) and back to that book through about.
     * uri, name and level are optional.
     */
    public static void addVolumeGraph(Volume volume, Model model) {
        String bookObjectId = volume.getAbout();
        String volumeObjectId = volume.getObjectId();
        getJenaTemplate().addStatementWithResource(model, bookObjectId, TorleniaTerms.Volume, volumeObjectId);
        getJenaTemplate().addStatementWithResource(model, volumeObjectId, RDF.type, TorleniaTerms.Volume.toString());
        getJenaTemplate().addStatementWithResource(model, volumeObjectId, TorleniaTerms.about, bookObjectId);
        if (volume.getUri() != null) {
            getJenaTemplate().addStatementWithLiteral(model, volumeObjectId, TorleniaTerms.uri, volume.getUri());
        }
        if (volume.getName() != null) {
            getJenaTemplate().addStatementWithLiteral(model, volumeObjectId, TorleniaTerms.name, volume.getName());
        }
        if (volume.getLevel() != null) {
            getJenaTemplate().addStatementWithLiteral(model, volumeObjectId, TorleniaTerms.level, volume.getLevel());
        }
        // playOrder is written even when it is 0. queryVolume depends on this, because it reads
        // playOrder without a null check.
        getJenaTemplate().addStatementWithLiteral(model, volumeObjectId, TorleniaTerms.playOrder, String.valueOf(volume.getPlayOrder()));
    }

    /**
     * Creates a chapter linked from its volume when the chapter has a parent, or directly from the
     * book when it has none. Either way the chapter's about points at the book.
     */
    public static void addChapterGraph(Chapter chapter, Model model) {
        String bookObjectId = chapter.getAbout();
        String volumeObjectId = chapter.getParent();
        String chapterObjectId = chapter.getObjectId();
        // Example: a chapter with parent vol-1 gets the statement vol-1 Chapter chapter-id, while
        // the same chapter with a null parent and about book-1 gets book-1 Chapter chapter-id
        // instead.
        if (volumeObjectId != null) {
            getJenaTemplate().addStatementWithResource(model, volumeObjectId, TorleniaTerms.Chapter, chapterObjectId);
        } else {
            getJenaTemplate().addStatementWithResource(model, bookObjectId, TorleniaTerms.Chapter, chapterObjectId);
        }
        getJenaTemplate().addStatementWithResource(model, chapterObjectId, RDF.type, TorleniaTerms.Chapter.toString());
        getJenaTemplate().addStatementWithResource(model, chapterObjectId, TorleniaTerms.about, chapter.getAbout());
        if (chapter.getUri() != null) {
            getJenaTemplate().addStatementWithLiteral(model, chapterObjectId, TorleniaTerms.uri, chapter.getUri());
        }
        if (chapter.getName() != null) {
            getJenaTemplate().addStatementWithLiteral(model, chapterObjectId, TorleniaTerms.name, chapter.getName());
        }
        if (chapter.getLevel() != null) {
            getJenaTemplate().addStatementWithLiteral(model, chapterObjectId, TorleniaTerms.level, chapter.getLevel());
        }
        getJenaTemplate().addStatementWithLiteral(model, chapterObjectId, TorleniaTerms.playOrder, String.valueOf(chapter.getPlayOrder()));
    }

    /**
     * Creates a section linked from its chapter (section.getParent). It also stores that parent id
     * as a literal and writes about as a link to the book. querySection reads parent, about and
     * playOrder without null checks, and all three are always written here.
     */
    public static void addSectionGraph(Section section, Model model) {
        String bookObjectId = section.getAbout();
        String chapterObjectId = section.getParent();
        String sectionObjectId = section.getObjectId();
        getJenaTemplate().addStatementWithResource(model, chapterObjectId, TorleniaTerms.Section, sectionObjectId);
        getJenaTemplate().addStatementWithResource(model, sectionObjectId, RDF.type.toString(), TorleniaTerms.Section.toString());
        getJenaTemplate().addStatementWithLiteral(model, sectionObjectId, TorleniaTerms.parent, section.getParent());
        if (section.getXpath() != null) {
            getJenaTemplate().addStatementWithLiteral(model, sectionObjectId, TorleniaTerms.xpath, section.getXpath());
        }
        getJenaTemplate().addStatementWithResource(model, sectionObjectId, TorleniaTerms.about, bookObjectId);
        if (section.getName() != null) {
            getJenaTemplate().addStatementWithLiteral(model, sectionObjectId, TorleniaTerms.name, section.getName());
        }
        if (section.getLevel() != null) {
            getJenaTemplate().addStatementWithLiteral(model, sectionObjectId, TorleniaTerms.level, section.getLevel());
        }
        getJenaTemplate().addStatementWithLiteral(model, sectionObjectId, TorleniaTerms.playOrder, String.valueOf(section.getPlayOrder()));
    }

    /**
     * Creates an image. The book link, the back link through about and the xpath are written only
     * when about is set, so an image with no book is stored as a standalone node with just its
     * type, uri and name.
     */
    public static void addImageGraph(Image image, Model model) {
        String bookObjectId = image.getAbout();
        String imageObjectId = image.getObjectId();
        if (bookObjectId != null) {
            getJenaTemplate().addStatementWithResource(model, bookObjectId, TorleniaTerms.Image, imageObjectId);
            getJenaTemplate().addStatementWithResource(model, imageObjectId, TorleniaTerms.about, bookObjectId);
            getJenaTemplate().addStatementWithResource(model, imageObjectId, TorleniaTerms.xpath, image.getXpath());
        }
        getJenaTemplate().addStatementWithResource(model, imageObjectId, RDF.type, TorleniaTerms.Image.toString());
        if (image.getUri() != null) {
            getJenaTemplate().addStatementWithLiteral(model, imageObjectId, TorleniaTerms.uri, image.getUri());
        }
        if (image.getName() != null) {
            getJenaTemplate().addStatementWithLiteral(model, imageObjectId, TorleniaTerms.name, image.getName());
        }
    }

    /**
     * Creates a hot area linked from its image (hotArea.getParent) and back to that image through
     * parent. about is optional, while id is written unconditionally; queryHotArea reads id and
     * parent without null checks.
     */
    public static void addHotAreaGraph(HotArea hotArea, Model model) {
        String bookObjectId = hotArea.getAbout();
        String imageObjectId = hotArea.getParent();
        String hotAreaObjectId = hotArea.getObjectId();
        getJenaTemplate().addStatementWithResource(model, imageObjectId, TorleniaTerms.HotArea, hotAreaObjectId);
        getJenaTemplate().addStatementWithResource(model, hotAreaObjectId, RDF.type, TorleniaTerms.HotArea.toString());
        getJenaTemplate().addStatementWithResource(model, hotAreaObjectId, TorleniaTerms.parent, imageObjectId);

        if (bookObjectId != null) {
            getJenaTemplate().addStatementWithResource(model, hotAreaObjectId, TorleniaTerms.about, bookObjectId);
        }

        if (hotArea.getName() != null) {
            getJenaTemplate().addStatementWithLiteral(model, hotAreaObjectId, TorleniaTerms.name, hotArea.getName());
        }
        getJenaTemplate().addStatementWithLiteral(model, hotAreaObjectId, TorleniaTerms.id, hotArea.getId());
        if (hotArea.getPosX() != null) {
            getJenaTemplate().addStatementWithLiteral(model, hotAreaObjectId, TorleniaTerms.posX, hotArea.getPosX());
        }
        if (hotArea.getPosY() != null) {
            getJenaTemplate().addStatementWithLiteral(model, hotAreaObjectId, TorleniaTerms.posY, hotArea.getPosY());
        }
        if (hotArea.getWidth() != null) {
            getJenaTemplate().addStatementWithLiteral(model, hotAreaObjectId, TorleniaTerms.width, hotArea.getWidth());
        }
        if (hotArea.getHeight() != null) {
            getJenaTemplate().addStatementWithLiteral(model, hotAreaObjectId, TorleniaTerms.height, hotArea.getHeight());
        }
        if (hotArea.getComment() != null) {
            getJenaTemplate().addStatementWithLiteral(model, hotAreaObjectId, TorleniaTerms.comment, hotArea.getComment());
        }
        // Each meta string becomes its own keywords statement. For example, metas a and b give two
        // keywords values, which queryHotArea collects back into the metas list.
        if (hotArea.getMetas() != null) {
            for (String meta : hotArea.getMetas()) {
                getJenaTemplate().addStatementWithLiteral(model, hotAreaObjectId, TorleniaTerms.keywords, meta);
            }
        }
    }

    /**
     * Creates a standalone video node. The title is stored under the name property, which
     * queryVideo maps back into the title; each other field is written only when set.
     */
    public static void addVideoGraph(Video video, Model model) {
        String videoObjectId = video.getObjectId();
        getJenaTemplate().addStatementWithResource(model, videoObjectId, RDF.type, TorleniaTerms.Video.toString());
        if (video.getTitle() != null) {
            getJenaTemplate().addStatementWithLiteral(model, videoObjectId, TorleniaTerms.name, video.getTitle());
        }
        if (video.getUri() != null) {
            getJenaTemplate().addStatementWithLiteral(model, videoObjectId, TorleniaTerms.uri, video.getUri());
        }
        if (video.getPlayingAllTime() != null) {
            getJenaTemplate().addStatementWithLiteral(model, videoObjectId, TorleniaTerms.playingAllTime, video.getPlayingAllTime());
        }
        if (video.getPlayingStartTime() != null) {
            getJenaTemplate().addStatementWithLiteral(model, videoObjectId, TorleniaTerms.playingStartTime, video.getPlayingStartTime());
        }
        if (video.getBitrateSize() != null) {
            getJenaTemplate().addStatementWithLiteral(model, videoObjectId, TorleniaTerms.bitrateSize, video.getBitrateSize());
        }
        if (video.getCodeFormat() != null) {
            getJenaTemplate().addStatementWithLiteral(model, videoObjectId, TorleniaTerms.codeFormat, video.getCodeFormat());
        }
        if (video.getVideoFormat() != null) {
            getJenaTemplate().addStatementWithLiteral(model, videoObjectId, TorleniaTerms.videoFormat, video.getVideoFormat());
        }
        if (video.getResolution() != null) {
            getJenaTemplate().addStatementWithLiteral(model, videoObjectId, TorleniaTerms.resolution, video.getResolution());
        }
        if (video.getAudioCoding() != null) {
            getJenaTemplate().addStatementWithLiteral(model, videoObjectId, TorleniaTerms.audioCoding, video.getAudioCoding());
        }
        if (video.getAudioFrequency() != null) {
            getJenaTemplate().addStatementWithLiteral(model, videoObjectId, TorleniaTerms.audioFrequency, video.getAudioFrequency());
        }
        // Each meta becomes a separate keywords statement. queryVideos relies on this shape when
        // it merges rows per video.
        if (video.getMetas() != null) {
            for (String meta : video.getMetas()) {
                getJenaTemplate().addStatementWithLiteral(model, videoObjectId, TorleniaTerms.keywords, meta);
            }
        }
    }

    /**
     * Creates a word mark unless a mark with the same name, start, end and extractedFrom is
     * already stored. In that case it returns without writing, so repeated marks of the same span
     * collapse into the first one.
     */
    public static void addWordMarkGraph(WordMark wordMark, Model model) {
        String countSql = RDFQuery.bulidWordMarkCountSql(wordMark.getName(), wordMark.getStart(), wordMark.getEnd(), wordMark.getExtractedFrom());
        // The count query is built from the mark's own fields and run with a null model name; its
        // single value is read as a long. Any count above 0 means a matching mark already exists.
        long count = getJenaTemplate().selectSingleValue(countSql, null).getLong();
        if (count > 0) {
            return;
        }
        String wordObjectId = wordMark.getObjectId();
        getJenaTemplate().addStatementWithResource(model, wordObjectId, RDF.type, TorleniaTerms.Word.toString());
        if (wordMark.getName() != null) {
            getJenaTemplate().addStatementWithLiteral(model, wordObjectId, TorleniaTerms.name, wordMark.getName());
        }
        if (wordMark.getSelectedText() != null) {
            getJenaTemplate().addStatementWithLiteral(model, wordObjectId, TorleniaTerms.selectedText, wordMark.getSelectedText());
        }
        if (wordMark.getEntityLabel() != null) {
            getJenaTemplate().addStatementWithLiteral(model, wordObjectId, TorleniaTerms.entityLabel, wordMark.getEntityLabel());
        }
        if (wordMark.getEntityReference() != null) {
            getJenaTemplate().addStatementWithLiteral(model, wordObjectId, TorleniaTerms.entityReference, wordMark.getEntityReference());
        }
        if (wordMark.getExtractedFrom() != null) {
            getJenaTemplate().addStatementWithLiteral(model, wordObjectId, TorleniaTerms.extractedFrom, wordMark.getExtractedFrom());
        }
        if (wordMark.getDomain() != null) {
            getJenaTemplate().addStatementWithLiteral(model, wordObjectId, TorleniaTerms.Domain, wordMark.getDomain());
        }
        // start, end, eType and wType are stored as xsd:integer literals, so queryWordMark can
        // read start and end back with getInt. The other fields are written as plain literals.
        if (wordMark.getStart() != null) {
            getJenaTemplate().addStatementWithLiteralAndDatatype(model, wordObjectId, TorleniaTerms.start, String.valueOf(wordMark.getStart()), XSDDatatype.XSDinteger);
        }
        if (wordMark.getEnd() != null) {
            getJenaTemplate().addStatementWithLiteralAndDatatype(model, wordObjectId, TorleniaTerms.end, String.valueOf(wordMark.getEnd()), XSDDatatype.XSDinteger);
        }
        if (wordMark.geteType() != null) {
            getJenaTemplate().addStatementWithLiteralAndDatatype(model, wordObjectId, TorleniaTerms.eType, String.valueOf(wordMark.geteType()), XSDDatatype.XSDinteger);
        }
        if (wordMark.getwType() != null) {
            getJenaTemplate().addStatementWithLiteralAndDatatype(model, wordObjectId, TorleniaTerms.wType, String.valueOf(wordMark.getwType()), XSDDatatype.XSDinteger);
        }
        if (wordMark.getSentence() != null) {
            getJenaTemplate().addStatementWithLiteral(model, wordObjectId, TorleniaTerms.sentence, wordMark.getSentence());
        }
        if (wordMark.getSpeech() != null) {
            getJenaTemplate().addStatementWithLiteral(model, wordObjectId, TorleniaTerms.speech, wordMark.getSpeech());
        }
    }

    /**
     * Creates a SKOS word typed both as a SKOS concept and as a word. It then writes
     * language-tagged labels, namespace-qualified relation targets, domains, deduplicated xpaths,
     * the comment, keywords and a modification time.
     */
    public static void addWordWithSKOSGraph(WordWithSKOS word, Model model) {
        String wordObjectId = word.getObjectId();
        getJenaTemplate().addStatementWithResource(model, wordObjectId, RDF.type, SKOS.Concept.toString());
        getJenaTemplate().addStatementWithResource(model, wordObjectId, RDF.type, TorleniaTerms.Word.toString());

        // prefLabels is read without a null check, so a word on the add path must carry that map.
        // Each entry's key is the language tag and its value is the label.
        for (Entry<String, String> prefLabelEntry : word.getPrefLabels().entrySet()) {
            String lang = prefLabelEntry.getKey();
            String lable = prefLabelEntry.getValue();
            // Only non-blank labels are trimmed, and a blank label is written unchanged. For
            // example, " heart " becomes "heart".
            if (StringUtils.isNotBlank(lable)) {
                lable = lable.trim();
            }
            getJenaTemplate().addStatementWithLiteralAndLang(model, wordObjectId, SKOS.prefLabel, lable, lang);
        }
        if (word.getAltLabels() != null) {
            for (Entry<String, String> altLabelEntry : word.getAltLabels().entrySet()) {
                String lang = altLabelEntry.getKey();
                String lable = altLabelEntry.getValue();
                if (StringUtils.isNotBlank(lable)) {
                    lable = lable.trim();
                }
                getJenaTemplate().addStatementWithLiteralAndLang(model, wordObjectId, SKOS.altLabel, lable, lang);
            }
        }
        if (word.getBroaders() != null) {
            for (String broader : word.getBroaders()) {
                // A target that does not already start with the entity namespace gets it prefixed,
                // so the bare id x1 and the full URI for x1 name the same resource.
                // queryWordWithSKOS returns full URIs, and those pass through unchanged when the
                // word is saved again.
                if (!broader.startsWith(EntityTerms.getNameSpace())) {
                    broader = EntityTerms.getNameSpace() + broader;
                }
                getJenaTemplate().addStatementWithResource(model, wordObjectId, SKOS.broader, broader);
            }
        }
        if (word.getNarrowers() != null) {
            for (String narrower : word.getNarrowers()) {
                if (!narrower.startsWith(EntityTerms.getNameSpace())) {
                    narrower = EntityTerms.getNameSpace() + narrower;
                }
                getJenaTemplate().addStatementWithResource(model, wordObjectId, SKOS.narrower, narrower);
            }
        }
        if (word.getRelateds() != null) {
            for (Entry<String, String> relatedEntry : word.getRelateds().entrySet()) {
                String related = relatedEntry.getKey();
                if (!related.startsWith(EntityTerms.getNameSpace())) {
                    related = EntityTerms.getNameSpace() + related;
                }
                String kind = relatedEntry.getValue();
                Property property = null;
                // The relation kind is matched ignoring case: contain and depend map to their own
                // properties, and any other value maps to skos:related. queryWordWithSKOS reads
                // them back with the kinds contain, depend and related.
                if (kind.equalsIgnoreCase("contain")) {
                    property = TorleniaTerms.contain;
                } else if (kind.equalsIgnoreCase("depend")) {
                    property = TorleniaTerms.depend;
                } else {
                    property = SKOS.related;
                }
                getJenaTemplate().addStatementWithResource(model, wordObjectId, property, related);
            }
        }
        if (word.getDomains() != null) {
            // Domains go through the template's update call even on the add path, which passes the
            // whole list in one call.
            getJenaTemplate().updateStatementWithLiterals(model, wordObjectId, TorleniaTerms.Domain, word.getDomains());
        }
        if (word.getXpaths() != null) {
            // xpaths are filtered in order, dropping blank entries and repeats. For example, [a,
            // "", a, b] becomes [a, b].
            List<String> xpathList = new ArrayList<>();
            for (String xPath : word.getXpaths()) {
                if (StringUtils.isNotBlank(xPath) && !xpathList.contains(xPath)) {
                    xpathList.add(xPath);
                }
            }
            // The filtered list is set back on the word, so the index call in
            // saveWordWithSKOSGraph sees the same xpaths as the store.
            word.setXpaths(xpathList);
            getJenaTemplate().updateStatementWithLiterals(model, wordObjectId, TorleniaTerms.xpath, word.getXpaths());
        }
        if (word.getComment() != null) {
            getJenaTemplate().addStatementWithLiteral(model, wordObjectId, TorleniaTerms.comment, word.getComment());
        }
        if (word.getKeywords() != null) {
            for (String keyword : word.getKeywords()) {
                getJenaTemplate().addStatementWithLiteral(model, wordObjectId, TorleniaTerms.keywords, keyword);
            }
        }
        // The modification time is the current epoch milliseconds, written as an xsd:long. It is
        // written to the store only and is not set on the word object.
        long modified_time = System.currentTimeMillis();
        getJenaTemplate().addStatementWithLiteralAndDatatype(model, wordObjectId, TorleniaTerms.modified_time, String.valueOf(modified_time), XSDDatatype.XSDlong);
    }

    /**
     * 处理word中和页面录入键值特殊处理
     *
     * @param word
     */
    public static void handleWordWithSKOS(WordWithSKOS word) {
        // Each of the three maps is cleaned only when it is not null. Removing a key that is
        // absent leaves the map unchanged, so repeated calls have the same effect as one call.
        if (word.getPrefLabels() != null) {
            word.getPrefLabels().remove("mapName");
        }
        if (word.getAltLabels() != null) {
            word.getAltLabels().remove("mapName");
        }
        if (word.getRelateds() != null) {
            word.getRelateds().remove("mapName");
        }

    }

    /**
     * Creates a domain typed as a SKOS concept and as a domain. Broader and narrower ids are
     * written exactly as given, with no namespace prefix added, unlike the word methods.
     */
    public static void addDomainGraph(Domain domain, Model model) {
        String domainObjectId = domain.getObjectId();
        getJenaTemplate().addStatementWithResource(model, domainObjectId, RDF.type, SKOS.Concept.toString());
        getJenaTemplate().addStatementWithResource(model, domainObjectId, RDF.type, TorleniaTerms.Domain.toString());
        if (domain.getLabel() != null) {
            getJenaTemplate().addStatementWithLiteral(model, domainObjectId, RDFS.label, domain.getLabel());
        }
        if (domain.getBroaders() != null) {
            for (String broader : domain.getBroaders()) {
                getJenaTemplate().addStatementWithResource(model, domainObjectId, SKOS.broader, broader);
            }
        }
        if (domain.getNarrowers() != null) {
            for (String narrower : domain.getNarrowers()) {
                getJenaTemplate().addStatementWithResource(model, domainObjectId, SKOS.narrower, narrower);
            }
        }
    }

    /**
     * Creates a question typed as a SKOS concept and as a question. The question type is always
     * written as an xsd:integer. The text and every answer share the text property, so they are
     * stored as one set of values.
     */
    public static void addQuestionGraph(Question question, Model model) {
        String questionObjectId = question.getObjectId();
        getJenaTemplate().addStatementWithResource(model, questionObjectId, RDF.type, SKOS.Concept.toString());
        getJenaTemplate().addStatementWithResource(model, questionObjectId, RDF.type, TorleniaTerms.Question.toString());
        getJenaTemplate().addStatementWithLiteralAndDatatype(model, questionObjectId, TorleniaTerms.type, String.valueOf(question.getQsType()), XSDDatatype.XSDinteger);
        if (question.getName() != null) {
            getJenaTemplate().addStatementWithLiteral(model, questionObjectId, TorleniaTerms.name, question.getName());
        }
        if (question.getText() != null) {
            getJenaTemplate().addStatementWithLiteral(model, questionObjectId, TorleniaTerms.text, question.getText());
        }
        if (question.getIsPartOf() != null) {
            getJenaTemplate().addStatementWithResource(model, questionObjectId, TorleniaTerms.isPartOf, question.getIsPartOf());
        }
        if (question.getAnswers() != null) {
            for (String answer : question.getAnswers()) {
                getJenaTemplate().addStatementWithLiteral(model, questionObjectId, TorleniaTerms.text, answer);
            }
        }
        // contexts, relateds and contains are written as links to other resources, while domains
        // stay plain literals.
        if (question.getContexts() != null) {
            for (String context : question.getContexts()) {
                getJenaTemplate().addStatementWithResource(model, questionObjectId, TorleniaTerms.context, context);
            }
        }
        if (question.getRelateds() != null) {
            for (String related : question.getRelateds()) {
                getJenaTemplate().addStatementWithResource(model, questionObjectId, SKOS.related, related);
            }
        }
        if (question.getContains() != null) {
            for (String contain : question.getContains()) {
                getJenaTemplate().addStatementWithResource(model, questionObjectId, TorleniaTerms.contain, contain);
            }
        }
        if (question.getDomains() != null) {
            for (String domain : question.getDomains()) {
                getJenaTemplate().addStatementWithLiteral(model, questionObjectId, TorleniaTerms.Domain, domain);
            }
        }
    }

    /**
     * Creates a medicine with three type statements: the SKOS concept, the medical science class
     * and the medicine class. It then writes the labels, the optional text fields, domains and
     * related links.
     */
    public static void addMedicineGraph(Medicine medicine, Model model) {
        String medicineObjectId = medicine.getObjectId();
        getJenaTemplate().addStatementWithResource(model, medicineObjectId, RDF.type, SKOS.Concept.toString());
        getJenaTemplate().addStatementWithResource(model, medicineObjectId, RDF.type, TorleniaTerms.MedicalScience.toString());
        getJenaTemplate().addStatementWithResource(model, medicineObjectId, RDF.type, TorleniaTerms.Medicine.toString());
        // prefLabels is iterated without a null check, so a medicine on the add path must have
        // that map. The same holds for the other medical add methods below.
        for (Entry<String, String> prefLabelEntry : medicine.getPrefLabels().entrySet()) {
            String lang = prefLabelEntry.getKey();
            String lable = prefLabelEntry.getValue();
            getJenaTemplate().addStatementWithLiteralAndLang(model, medicineObjectId, SKOS.prefLabel, lable, lang);
        }
        if (medicine.getIndication() != null) {
            getJenaTemplate().addStatementWithLiteral(model, medicineObjectId, TorleniaTerms.indication, medicine.getIndication());
        }
        if (medicine.getDomains() != null) {
            for (String domain : medicine.getDomains()) {
                getJenaTemplate().addStatementWithLiteral(model, medicineObjectId, TorleniaTerms.Domain, domain);
            }
        }
        if (medicine.getPrinciple() != null) {
            getJenaTemplate().addStatementWithLiteral(model, medicineObjectId, TorleniaTerms.principle, medicine.getPrinciple());
        }
        if (medicine.getSideEffect() != null) {
            getJenaTemplate().addStatementWithLiteral(model, medicineObjectId, TorleniaTerms.sideEffect, medicine.getSideEffect());
        }
        if (medicine.getRestriction() != null) {
            getJenaTemplate().addStatementWithLiteral(model, medicineObjectId, TorleniaTerms.restriction, medicine.getRestriction());
        }
        // Related ids are namespace-qualified as in the word methods. Every entry is linked with
        // skos:related, whatever kind its map value holds.
        if (medicine.getRelateds() != null) {
            for (Entry<String, String> relatedEntry : medicine.getRelateds().entrySet()) {
                String related = relatedEntry.getKey();
                if (!related.startsWith(EntityTerms.getNameSpace())) {
                    related = EntityTerms.getNameSpace() + related;
                }
                String kind = relatedEntry.getValue();
                Property property = SKOS.related;
                getJenaTemplate().addStatementWithResource(model, medicineObjectId, property, related);
            }
        }
    }

    /**
     * Creates an examine entity with the three medical type statements, its language-tagged
     * labels, and its indication, domains and step when they are set.
     */
    public static void addExamineGraph(Examine examine, Model model) {
        String examineObjectId = examine.getObjectId();
        getJenaTemplate().addStatementWithResource(model, examineObjectId, RDF.type, SKOS.Concept.toString());
        getJenaTemplate().addStatementWithResource(model, examineObjectId, RDF.type, TorleniaTerms.MedicalScience.toString());
        getJenaTemplate().addStatementWithResource(model, examineObjectId, RDF.type, TorleniaTerms.Examine.toString());
        for (Entry<String, String> prefLabelEntry : examine.getPrefLabels().entrySet()) {
            String lang = prefLabelEntry.getKey();
            String lable = prefLabelEntry.getValue();
            getJenaTemplate().addStatementWithLiteralAndLang(model, examineObjectId, SKOS.prefLabel, lable, lang);
        }
        if (examine.getIndication() != null) {
            getJenaTemplate().addStatementWithLiteral(model, examineObjectId, TorleniaTerms.indication, examine.getIndication());
        }
        if (examine.getDomains() != null) {
            for (String domain : examine.getDomains()) {
                getJenaTemplate().addStatementWithLiteral(model, examineObjectId, TorleniaTerms.Domain, domain);
            }
        }
        if (examine.getStep() != null) {
            getJenaTemplate().addStatementWithLiteral(model, examineObjectId, TorleniaTerms.step, examine.getStep());
        }
    }

    /**
     * Creates an operation in the same way as an examine, with notice written as a further
     * optional literal.
     */
    public static void addOperationGraph(Operation operation, Model model) {
        String operationObjectId = operation.getObjectId();
        getJenaTemplate().addStatementWithResource(model, operationObjectId, RDF.type, SKOS.Concept.toString());
        getJenaTemplate().addStatementWithResource(model, operationObjectId, RDF.type, TorleniaTerms.MedicalScience.toString());
        getJenaTemplate().addStatementWithResource(model, operationObjectId, RDF.type, TorleniaTerms.Operation.toString());
        for (Entry<String, String> prefLabelEntry : operation.getPrefLabels().entrySet()) {
            String lang = prefLabelEntry.getKey();
            String lable = prefLabelEntry.getValue();
            getJenaTemplate().addStatementWithLiteralAndLang(model, operationObjectId, SKOS.prefLabel, lable, lang);
        }
        if (operation.getIndication() != null) {
            getJenaTemplate().addStatementWithLiteral(model, operationObjectId, TorleniaTerms.indication, operation.getIndication());
        }
        if (operation.getDomains() != null) {
            for (String domain : operation.getDomains()) {
                getJenaTemplate().addStatementWithLiteral(model, operationObjectId, TorleniaTerms.Domain, domain);
            }
        }
        if (operation.getStep() != null) {
            getJenaTemplate().addStatementWithLiteral(model, operationObjectId, TorleniaTerms.step, operation.getStep());
        }
        if (operation.getNotice() != null) {
            getJenaTemplate().addStatementWithLiteral(model, operationObjectId, TorleniaTerms.notice, operation.getNotice());
        }
    }

    /**
     * Creates a semiotic entity with both preferred and alternative labels. The medicine ids it
     * lists are written as resource links, not as literals.
     */
    public static void addSemioticGraph(Semiotic semiotic, Model model) {
        String semioticObjectId = semiotic.getObjectId();
        getJenaTemplate().addStatementWithResource(model, semioticObjectId, RDF.type, SKOS.Concept.toString());
        getJenaTemplate().addStatementWithResource(model, semioticObjectId, RDF.type, TorleniaTerms.MedicalScience.toString());
        getJenaTemplate().addStatementWithResource(model, semioticObjectId, RDF.type, TorleniaTerms.Semiotic.toString());
        for (Entry<String, String> prefLabelEntry : semiotic.getPrefLabels().entrySet()) {
            String lang = prefLabelEntry.getKey();
            String lable = prefLabelEntry.getValue();
            getJenaTemplate().addStatementWithLiteralAndLang(model, semioticObjectId, SKOS.prefLabel, lable, lang);
        }
        if (semiotic.getAltLabels() != null) {
            for (Entry<String, String> altLabelEntry : semiotic.getAltLabels().entrySet()) {
                String lang = altLabelEntry.getKey();
                String lable = altLabelEntry.getValue();
                getJenaTemplate().addStatementWithLiteralAndLang(model, semioticObjectId, SKOS.altLabel, lable, lang);
            }
        }
        if (semiotic.getCause() != null) {
            getJenaTemplate().addStatementWithLiteral(model, semioticObjectId, TorleniaTerms.cause, semiotic.getCause());
        }
        if (semiotic.getDomains() != null) {
            for (String domain : semiotic.getDomains()) {
                getJenaTemplate().addStatementWithLiteral(model, semioticObjectId, TorleniaTerms.Domain, domain);
            }
        }
        if (semiotic.getTreatment() != null) {
            getJenaTemplate().addStatementWithLiteral(model, semioticObjectId, TorleniaTerms.treatment, semiotic.getTreatment());
        }
        if (semiotic.getMedicines() != null) {
            for (String medicineId : semiotic.getMedicines()) {
                getJenaTemplate().addStatementWithResource(model, semioticObjectId, TorleniaTerms.Medicine, medicineId);
            }
        }
    }

    /**
     * Creates a disease. Examines and operations are stored as literal ids, while semiotics and
     * medicines are stored as resource links; queryDisease reads all four back as strings.
     */
    public static void addDiseaseGraph(Disease disease, Model model) {
        String diseaseObjectId = disease.getObjectId();
        getJenaTemplate().addStatementWithResource(model, diseaseObjectId, RDF.type, SKOS.Concept.toString());
        getJenaTemplate().addStatementWithResource(model, diseaseObjectId, RDF.type, TorleniaTerms.MedicalScience.toString());
        getJenaTemplate().addStatementWithResource(model, diseaseObjectId, RDF.type, TorleniaTerms.Disease.toString());
        for (Entry<String, String> prefLabelEntry : disease.getPrefLabels().entrySet()) {
            String lang = prefLabelEntry.getKey();
            String lable = prefLabelEntry.getValue();
            getJenaTemplate().addStatementWithLiteralAndLang(model, diseaseObjectId, SKOS.prefLabel, lable, lang);
        }
        if (disease.getClinicalFeature() != null) {
            getJenaTemplate().addStatementWithLiteral(model, diseaseObjectId, TorleniaTerms.clinicalFeature, disease.getClinicalFeature());
        }
        if (disease.getText() != null) {
            getJenaTemplate().addStatementWithLiteral(model, diseaseObjectId, TorleniaTerms.text, disease.getText());
        }
        if (disease.getDomains() != null) {
            for (String domain : disease.getDomains()) {
                getJenaTemplate().addStatementWithLiteral(model, diseaseObjectId, TorleniaTerms.Domain, domain);
            }
        }
        if (disease.getExamines() != null) {
            for (String examine : disease.getExamines()) {
                getJenaTemplate().addStatementWithLiteral(model, diseaseObjectId, TorleniaTerms.Examine, examine);
            }
        }
        if (disease.getOperations() != null) {
            for (String operation : disease.getOperations()) {
                getJenaTemplate().addStatementWithLiteral(model, diseaseObjectId, TorleniaTerms.Operation, operation);
            }
        }
        if (disease.getSemiotics() != null) {
            for (String semiotic : disease.getSemiotics()) {
                getJenaTemplate().addStatementWithResource(model, diseaseObjectId, TorleniaTerms.Semiotic, semiotic);
            }
        }
        if (disease.getTreatment() != null) {
            getJenaTemplate().addStatementWithLiteral(model, diseaseObjectId, TorleniaTerms.treatment, disease.getTreatment());
        }
        if (disease.getMedicines() != null) {
            for (String medicineId : disease.getMedicines()) {
                getJenaTemplate().addStatementWithResource(model, diseaseObjectId, TorleniaTerms.Medicine, medicineId);
            }
        }
        if (disease.getKeywords() != null) {
            for (String keyword : disease.getKeywords()) {
                getJenaTemplate().addStatementWithLiteral(model, diseaseObjectId, TorleniaTerms.keywords, keyword);
            }
        }
    }

    /**
     * 数据更新方法
     */

    public static void updateBookGraph(Book book, Model model) {
        // The update methods share one rule: a null field leaves the stored value alone, and only
        // set fields are passed to the template's update calls. The type and link statements
        // written by the add path are not rewritten by any update method.
        String bookObjectId = book.getObjectId();
        // This update writes only the book's name and reads it from the book itself, whereas the
        // add path took the name from the meta title.
        if (book.getName() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, bookObjectId, TorleniaTerms.name.toString(), book.getName());
        }
    }

    /**
     * Rewrites each Dublin Core field of the meta that is not null, leaving the book link
     * unchanged.
     */
    public static void updateMetaGraph(Meta meta, Model model) {
        String metaObjectId = meta.getObjectId();
        if (meta.getTitle() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, metaObjectId, DCTerms.title, meta.getTitle());
        }
        if (meta.getCover() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, metaObjectId, DCTerms.cover, meta.getCover());
        }
        if (meta.getCreator() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, metaObjectId, DCTerms.creator, meta.getCreator());
        }
        if (meta.getPublisher() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, metaObjectId, DCTerms.publisher, meta.getPublisher());
        }
        if (meta.getSource() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, metaObjectId, DCTerms.source, meta.getSource());
        }
        if (meta.getDate() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, metaObjectId, DCTerms.date, meta.getDate());
        }
        // As on the add path, pprice must be a String in the meta map, and it is written as
        // xsd:decimal.
        Object pprice = meta.getMeta("pprice");
        if (pprice != null) {
            getJenaTemplate().updateStatementWithLiteralAndDatatype(model, metaObjectId, DCTerms.pprice, (String) pprice, XSDDatatype.XSDdecimal);
        }
    }

    /**
     * Rewrites a volume's set fields without changing its book link or its chapter links.
     */
    public static void updateVolumeGraph(Volume volume, Model model) {
        String volumeObjectId = volume.getObjectId();
        if (volume.getUri() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, volumeObjectId, TorleniaTerms.uri, volume.getUri());
        }
        if (volume.getName() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, volumeObjectId, TorleniaTerms.name, volume.getName());
        }
        if (volume.getLevel() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, volumeObjectId, TorleniaTerms.level, volume.getLevel());
        }
        // playOrder is rewritten only when it is above 0, so an update cannot change it to 0 or
        // below. For example, playOrder 3 is written, while 0 leaves the stored order as it was.
        if (volume.getPlayOrder() > 0) {
            getJenaTemplate().updateStatementWithLiteral(model, volumeObjectId, TorleniaTerms.playOrder, String.valueOf(volume.getPlayOrder()));
        }
    }

    /**
     * Rewrites a chapter's set fields. Its parent and book links stay as the add path wrote them.
     */
    public static void updateChapterGraph(Chapter chapter, Model model) {
        String chapterObjectId = chapter.getObjectId();
        if (chapter.getUri() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, chapterObjectId, TorleniaTerms.uri, chapter.getUri());
        }
        if (chapter.getName() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, chapterObjectId, TorleniaTerms.name, chapter.getName());
        }
        if (chapter.getLevel() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, chapterObjectId, TorleniaTerms.level, chapter.getLevel());
        }
        // The same rule as for volumes applies: only a positive playOrder is written.
        if (chapter.getPlayOrder() > 0) {
            getJenaTemplate().updateStatementWithLiteral(model, chapterObjectId, TorleniaTerms.playOrder, String.valueOf(chapter.getPlayOrder()));
        }
    }

    /**
     * Rewrites a section's set fields, including xpath. Its parent and about statements are left
     * as the add path created them.
     */
    public static void updateSectionGraph(Section section, Model model) {
        String sectionObjectId = section.getObjectId();
        if (section.getXpath() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, sectionObjectId, TorleniaTerms.xpath, section.getXpath());
        }
        if (section.getName() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, sectionObjectId, TorleniaTerms.name, section.getName());
        }
        if (section.getLevel() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, sectionObjectId, TorleniaTerms.level, section.getLevel());
        }
        // Only a positive playOrder replaces the stored one.
        if (section.getPlayOrder() > 0) {
            getJenaTemplate().updateStatementWithLiteral(model, sectionObjectId, TorleniaTerms.playOrder, String.valueOf(section.getPlayOrder()));
        }
    }

    /**
     * Rewrites only the uri and name of an image. Its hot area links are handled by the hot area
     * saves.
     */
    public static void updateImageGraph(Image image, Model model) {
        String imageObjectId = image.getObjectId();
        if (image.getUri() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, imageObjectId, TorleniaTerms.uri, image.getUri());
        }
        if (image.getName() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, imageObjectId, TorleniaTerms.name, image.getName());
        }
    }

    /**
     * Rewrites a hot area's set name, position, size and comment fields, then passes the whole
     * metas list as keywords in one call.
     */
    public static void updateHotAreaGraph(HotArea hotArea, Model model) {
        String hotAreaObjectId = hotArea.getObjectId();
        if (hotArea.getName() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, hotAreaObjectId, TorleniaTerms.name, hotArea.getName());
        }
        if (hotArea.getPosX() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, hotAreaObjectId, TorleniaTerms.posX, hotArea.getPosX());
        }
        if (hotArea.getPosY() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, hotAreaObjectId, TorleniaTerms.posY, hotArea.getPosY());
        }
        if (hotArea.getWidth() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, hotAreaObjectId, TorleniaTerms.width, hotArea.getWidth());
        }
        if (hotArea.getHeight() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, hotAreaObjectId, TorleniaTerms.height, hotArea.getHeight());
        }
        if (hotArea.getComment() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, hotAreaObjectId, TorleniaTerms.comment, hotArea.getComment());
        }
        if (hotArea.getMetas() != null) {
            getJenaTemplate().updateStatementWithLiterals(model, hotAreaObjectId, TorleniaTerms.keywords, hotArea.getMetas());
        }
    }

    /**
     * Rewrites a video's set fields, again storing the title under the name property, and passes
     * the whole metas list as keywords in one call.
     */
    public static void updateVideoGraph(Video video, Model model) {
        String videoObjectId = video.getObjectId();
        if (video.getTitle() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, videoObjectId, TorleniaTerms.name, video.getTitle());
        }
        if (video.getUri() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, videoObjectId, TorleniaTerms.uri, video.getUri());
        }
        if (video.getPlayingAllTime() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, videoObjectId, TorleniaTerms.playingAllTime, video.getPlayingAllTime());
        }
        if (video.getPlayingStartTime() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, videoObjectId, TorleniaTerms.playingStartTime, video.getPlayingStartTime());
        }
        if (video.getBitrateSize() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, videoObjectId, TorleniaTerms.bitrateSize, video.getBitrateSize());
        }
        if (video.getCodeFormat() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, videoObjectId, TorleniaTerms.codeFormat, video.getCodeFormat());
        }
        if (video.getVideoFormat() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, videoObjectId, TorleniaTerms.videoFormat, video.getVideoFormat());
        }
        if (video.getResolution() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, videoObjectId, TorleniaTerms.resolution, video.getResolution());
        }
        if (video.getAudioCoding() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, videoObjectId, TorleniaTerms.audioCoding, video.getAudioCoding());
        }
        if (video.getAudioFrequency() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, videoObjectId, TorleniaTerms.audioFrequency, video.getAudioFrequency());
        }
        if (video.getMetas() != null) {
            getJenaTemplate().updateStatementWithLiterals(model, videoObjectId, TorleniaTerms.keywords, video.getMetas());
        }
    }

    /**
     * Rewrites a word mark's set fields. start, end, eType and wType are written as xsd:integer,
     * as on the add path.
     */
    public static void updateWordMarkGraph(WordMark word, Model model) {
        String wordObjectId = word.getObjectId();
        if (word.getName() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, wordObjectId, TorleniaTerms.name, word.getName());
        }
        if (word.getSelectedText() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, wordObjectId, TorleniaTerms.selectedText, word.getSelectedText());
        }
        if (word.getEntityLabel() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, wordObjectId, TorleniaTerms.entityLabel, word.getEntityLabel());
        }
        if (word.getEntityReference() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, wordObjectId, TorleniaTerms.entityReference, word.getEntityReference());
        }
        if (word.getExtractedFrom() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, wordObjectId, TorleniaTerms.extractedFrom, word.getExtractedFrom());
        }
        if (word.getDomain() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, wordObjectId, TorleniaTerms.Domain, word.getDomain());
        }
        if (word.getStart() != null) {
            getJenaTemplate().updateStatementWithLiteralAndDatatype(model, wordObjectId, TorleniaTerms.start, String.valueOf(word.getStart()), XSDDatatype.XSDinteger);
        }
        if (word.getEnd() != null) {
            getJenaTemplate().updateStatementWithLiteralAndDatatype(model, wordObjectId, TorleniaTerms.end, String.valueOf(word.getEnd()), XSDDatatype.XSDinteger);
        }
        if (word.geteType() != null) {
            getJenaTemplate().updateStatementWithLiteralAndDatatype(model, wordObjectId, TorleniaTerms.eType, String.valueOf(word.geteType()), XSDDatatype.XSDinteger);
        }
        if (word.getwType() != null) {
            getJenaTemplate().updateStatementWithLiteralAndDatatype(model, wordObjectId, TorleniaTerms.wType, String.valueOf(word.getwType()), XSDDatatype.XSDinteger);
        }
        if (word.getSentence() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, wordObjectId, TorleniaTerms.sentence, word.getSentence());
        }
        if (word.getSpeech() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, wordObjectId, TorleniaTerms.speech, word.getSpeech());
        }
    }

    /**
     * Rewrites a stored SKOS word. Labels are passed as whole language maps, relation targets one
     * call per target after namespace qualification, then domains, filtered xpaths, comment,
     * keywords and a new modification time.
     */
    public static void updateWordWithSKOSGraph(WordWithSKOS word, Model model) {
        String wordObjectId = word.getObjectId();
        // prefLabels is passed without a null check, so an update must carry the preferred label
        // map; altLabels is optional.
        getJenaTemplate().updateStatementsWithLiteralsAndLang(model, wordObjectId, SKOS.prefLabel, word.getPrefLabels());
        if (word.getAltLabels() != null) {
            getJenaTemplate().updateStatementsWithLiteralsAndLang(model, wordObjectId, SKOS.altLabel, word.getAltLabels());
        }
        if (word.getBroaders() != null) {
            // Each broader target is qualified with the entity namespace exactly as in
            // addWordWithSKOSGraph, so the add and update paths name the same resources.
            for (String broader : word.getBroaders()) {
                if (!broader.startsWith(EntityTerms.getNameSpace())) {
                    broader = EntityTerms.getNameSpace() + broader;
                }
                getJenaTemplate().updateStatementsWithResource(model, wordObjectId, SKOS.broader, broader);
            }
        }
        if (word.getNarrowers() != null) {
            for (String narrower : word.getNarrowers()) {
                if (!narrower.startsWith(EntityTerms.getNameSpace())) {
                    narrower = EntityTerms.getNameSpace() + narrower;
                }
                getJenaTemplate().updateStatementsWithResource(model, wordObjectId, SKOS.narrower, narrower);
            }
        }
        // The kind mapping matches the add path: contain and depend are matched ignoring case, and
        // any other kind maps to skos:related.
        if (word.getRelateds() != null) {
            for (Entry<String, String> relatedEntry : word.getRelateds().entrySet()) {
                String related = relatedEntry.getKey();
                if (!related.startsWith(EntityTerms.getNameSpace())) {
                    related = EntityTerms.getNameSpace() + related;
                }
                String kind = relatedEntry.getValue();
                Property property = null;
                if (kind.equalsIgnoreCase("contain")) {
                    property = TorleniaTerms.contain;
                } else if (kind.equalsIgnoreCase("depend")) {
                    property = TorleniaTerms.depend;
                } else {
                    property = SKOS.related;
                }
                getJenaTemplate().updateStatementsWithResource(model, wordObjectId, property, related);
            }
        }
        if (word.getDomains() != null) {
            getJenaTemplate().updateStatementWithLiterals(model, wordObjectId, TorleniaTerms.Domain, word.getDomains());
        }
        // The same in-order filtering as on the add path is applied, and the result is set back on
        // the word for the index call that follows the save.
        if (word.getXpaths() != null) {
            List<String> xpathList = new ArrayList<>();
            for (String xPath : word.getXpaths()) {
                if (StringUtils.isNotBlank(xPath) && !xpathList.contains(xPath)) {
                    xpathList.add(xPath);
                }
            }
            word.setXpaths(xpathList);
            getJenaTemplate().updateStatementWithLiterals(model, wordObjectId, TorleniaTerms.xpath, word.getXpaths());
        }
        if (word.getComment() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, wordObjectId, TorleniaTerms.comment, word.getComment());
        }
        if (word.getKeywords() != null) {
            getJenaTemplate().updateStatementWithLiterals(model, wordObjectId, TorleniaTerms.keywords, word.getKeywords());
        }
        // A new modification time is written on every update, even when no other field changed.
        long modified_time = System.currentTimeMillis();
        getJenaTemplate().updateStatementWithLiteralAndDatatype(model, wordObjectId, TorleniaTerms.modified_time, String.valueOf(modified_time), XSDDatatype.XSDlong);
    }

    /**
     * Rewrites a domain's label and passes its broader and narrower lists to the template as whole
     * lists, without namespace qualification, as on the add path.
     */
    public static void updateDomainGraph(Domain domain, Model model) {
        String domainObjectId = domain.getObjectId();
        if (domain.getLabel() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, domainObjectId, RDFS.label, domain.getLabel());
        }
        if (domain.getBroaders() != null) {
            getJenaTemplate().updateStatementsWithResources(model, domainObjectId, SKOS.broader, domain.getBroaders());
        }
        if (domain.getNarrowers() != null) {
            getJenaTemplate().updateStatementsWithResources(model, domainObjectId, SKOS.narrower, domain.getNarrowers());
        }
    }

    /**
     * Rewrites a question's set fields. The question type written at creation is not changed here.
     */
    public static void updateQuestionGraph(Question question, Model model) {
        String questionObjectId = question.getObjectId();
        if (question.getName() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, questionObjectId, TorleniaTerms.name, question.getName());
        }
        // This branch runs when either the text or the answers are set. texts holds the text first
        // and then the answers in order; for example, text Q with answers [A, B] gives [Q, A, B].
        if (question.getText() != null || question.getAnswers() != null) {
            // the text and the answers are stored under the same property
            List<String> texts = new ArrayList<>();
            if (question.getText() != null) {
                texts.add(question.getText());
            }
            if (question.getAnswers() != null) {
                texts.addAll(question.getAnswers());
            }
            getJenaTemplate().updateStatementWithLiterals(model, questionObjectId, TorleniaTerms.text, texts);
        }
        if (question.getIsPartOf() != null) {
            // isPartOf is a single link, but it is wrapped in a one-element list to use the list
            // form of the update call.
            getJenaTemplate().updateStatementsWithResources(model, questionObjectId, TorleniaTerms.isPartOf, Collections.singletonList(question.getIsPartOf()));
        }
        if (question.getContexts() != null) {
            getJenaTemplate().updateStatementsWithResources(model, questionObjectId, TorleniaTerms.context, question.getContexts());
        }
        if (question.getRelateds() != null) {
            getJenaTemplate().updateStatementsWithResources(model, questionObjectId, SKOS.related, question.getRelateds());
        }
        if (question.getContains() != null) {
            getJenaTemplate().updateStatementsWithResources(model, questionObjectId, TorleniaTerms.contain, question.getContains());
        }
        if (question.getDomains() != null) {
            getJenaTemplate().updateStatementWithLiterals(model, questionObjectId, TorleniaTerms.Domain, question.getDomains());
        }
    }

    /**
     * Rewrites a medicine's set fields. Unlike the add path, this method checks prefLabels for
     * null first.
     */
    public static void updateMedicineGraph(Medicine medicine, Model model) {
        String medicineObjectId = medicine.getObjectId();
        if (medicine.getPrefLabels() != null) {
            getJenaTemplate().updateStatementsWithLiteralsAndLang(model, medicineObjectId, SKOS.prefLabel, medicine.getPrefLabels());
        }
        if (medicine.getIndication() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, medicineObjectId, TorleniaTerms.indication, medicine.getIndication());
        }
        if (medicine.getDomains() != null) {
            getJenaTemplate().updateStatementWithLiterals(model, medicineObjectId, TorleniaTerms.Domain, medicine.getDomains());
        }
        if (medicine.getPrinciple() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, medicineObjectId, TorleniaTerms.principle, medicine.getPrinciple());
        }
        if (medicine.getSideEffect() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, medicineObjectId, TorleniaTerms.sideEffect, medicine.getSideEffect());
        }
        if (medicine.getRestriction() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, medicineObjectId, TorleniaTerms.restriction, medicine.getRestriction());
        }
        // Only the keys of the related map are used. Each key is namespace-qualified, so x1
        // becomes the entity namespace plus x1, and the resulting list is passed in one call under
        // skos:related.
        if (medicine.getRelateds() != null) {
            List<String> relateds = new ArrayList<>();
            for (String related : medicine.getRelateds().keySet()) {
                relateds.add(related.startsWith(EntityTerms.getNameSpace()) ? related : EntityTerms.getNameSpace() + related);
            }
            getJenaTemplate().updateStatementsWithResources(model, medicineObjectId, SKOS.related, relateds);
        }
    }

    /**
     * Rewrites an examine's labels, indication, domains and step when each is set.
     */
    public static void updateExamineGraph(Examine examine, Model model) {
        String examineObjectId = examine.getObjectId();
        if (examine.getPrefLabels() != null) {
            getJenaTemplate().updateStatementsWithLiteralsAndLang(model, examineObjectId, SKOS.prefLabel, examine.getPrefLabels());
        }
        if (examine.getIndication() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, examineObjectId, TorleniaTerms.indication, examine.getIndication());
        }
        if (examine.getDomains() != null) {
            getJenaTemplate().updateStatementWithLiterals(model, examineObjectId, TorleniaTerms.Domain, examine.getDomains());
        }
        if (examine.getStep() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, examineObjectId, TorleniaTerms.step, examine.getStep());
        }
    }

    /**
     * Rewrites an operation's set fields, including notice.
     */
    public static void updateOperationGraph(Operation operation, Model model) {
        String operationObjectId = operation.getObjectId();
        if (operation.getPrefLabels() != null) {
            getJenaTemplate().updateStatementsWithLiteralsAndLang(model, operationObjectId, SKOS.prefLabel, operation.getPrefLabels());
        }
        if (operation.getIndication() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, operationObjectId, TorleniaTerms.indication, operation.getIndication());
        }
        if (operation.getDomains() != null) {
            getJenaTemplate().updateStatementWithLiterals(model, operationObjectId, TorleniaTerms.Domain, operation.getDomains());
        }
        if (operation.getStep() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, operationObjectId, TorleniaTerms.step, operation.getStep());
        }
        if (operation.getNotice() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, operationObjectId, TorleniaTerms.notice, operation.getNotice());
        }
    }

    /**
     * Rewrites a semiotic's set fields. Medicines are passed as a list of resource ids.
     */
    public static void updateSemioticGraph(Semiotic semiotic, Model model) {
        String semioticObjectId = semiotic.getObjectId();
        if (semiotic.getPrefLabels() != null) {
            getJenaTemplate().updateStatementsWithLiteralsAndLang(model, semioticObjectId, SKOS.prefLabel, semiotic.getPrefLabels());
        }
        if (semiotic.getAltLabels() != null) {
            getJenaTemplate().updateStatementsWithLiteralsAndLang(model, semioticObjectId, SKOS.altLabel, semiotic.getAltLabels());
        }
        if (semiotic.getCause() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, semioticObjectId, TorleniaTerms.cause, semiotic.getCause());
        }
        if (semiotic.getDomains() != null) {
            getJenaTemplate().updateStatementWithLiterals(model, semioticObjectId, TorleniaTerms.Domain, semiotic.getDomains());
        }
        if (semiotic.getTreatment() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, semioticObjectId, TorleniaTerms.treatment, semiotic.getTreatment());
        }
        if (semiotic.getMedicines() != null) {
            getJenaTemplate().updateStatementsWithResources(model, semioticObjectId, TorleniaTerms.Medicine, semiotic.getMedicines());
        }
    }

    /**
     * Rewrites a disease's set fields. Examines and operations are passed as literal lists, and
     * semiotics and medicines as resource lists, the same split as in addDiseaseGraph.
     */
    public static void updateDiseaseGraph(Disease disease, Model model) {
        String diseaseObjectId = disease.getObjectId();
        if (disease.getPrefLabels() != null) {
            getJenaTemplate().updateStatementsWithLiteralsAndLang(model, diseaseObjectId, SKOS.prefLabel, disease.getPrefLabels());
        }
        if (disease.getClinicalFeature() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, diseaseObjectId, TorleniaTerms.clinicalFeature, disease.getClinicalFeature());
        }
        if (disease.getText() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, diseaseObjectId, TorleniaTerms.text, disease.getText());
        }
        if (disease.getDomains() != null) {
            getJenaTemplate().updateStatementWithLiterals(model, diseaseObjectId, TorleniaTerms.Domain, disease.getDomains());
        }
        if (disease.getExamines() != null) {
            getJenaTemplate().updateStatementWithLiterals(model, diseaseObjectId, TorleniaTerms.Examine, disease.getExamines());
        }
        if (disease.getOperations() != null) {
            getJenaTemplate().updateStatementWithLiterals(model, diseaseObjectId, TorleniaTerms.Operation, disease.getOperations());
        }
        if (disease.getSemiotics() != null) {
            getJenaTemplate().updateStatementsWithResources(model, diseaseObjectId, TorleniaTerms.Semiotic, disease.getSemiotics());
        }
        if (disease.getTreatment() != null) {
            getJenaTemplate().updateStatementWithLiteral(model, diseaseObjectId, TorleniaTerms.treatment, disease.getTreatment());
        }
        if (disease.getMedicines() != null) {
            getJenaTemplate().updateStatementsWithResources(model, diseaseObjectId, TorleniaTerms.Medicine, disease.getMedicines());
        }
        if (disease.getKeywords() != null) {
            getJenaTemplate().updateStatementWithLiterals(model, diseaseObjectId, TorleniaTerms.keywords, disease.getKeywords());
        }
    }

    /**
     * 查询对象
     */

    public static Meta queryMeta(String objectId, String bookObjectId) {
        // Rebuilds a meta from the resource with this id, looked up with a null model name.
        // objectId and about come from the arguments, not the store, and each Dublin Core field is
        // set only when its statement exists.
        Resource metaResource = getJenaTemplate().getResourceById(null, objectId);
        Meta meta = new Meta();
        meta.setObjectId(objectId);
        meta.setAbout(bookObjectId);
        Statement titleStatement = metaResource.getProperty(DCTerms.title);
        if (titleStatement != null) {
            meta.setTitle(titleStatement.getObject().toString());
        }
        Statement coverStatement = metaResource.getProperty(DCTerms.cover);
        if (coverStatement != null) {
            meta.setCover(coverStatement.getObject().toString());
        }
        Statement creatorStatement = metaResource.getProperty(DCTerms.creator);
        if (creatorStatement != null) {
            meta.setCreator(creatorStatement.getObject().toString());
        }
        Statement identifierStatement = metaResource.getProperty(DCTerms.identifier);
        if (identifierStatement != null) {
            meta.setIdentifier(identifierStatement.getObject().toString());
        }
        Statement publisherStatement = metaResource.getProperty(DCTerms.publisher);
        if (publisherStatement != null) {
            meta.setPublisher(publisherStatement.getObject().toString());
        }
        Statement sourceStatement = metaResource.getProperty(DCTerms.source);
        if (sourceStatement != null) {
            meta.setSource(sourceStatement.getObject().toString());
        }
        Statement dateStatement = metaResource.getProperty(DCTerms.date);
        if (dateStatement != null) {
            meta.setDate(dateStatement.getObject().toString());
        }

        return meta;
    }

    /**
     * Rebuilds a volume and, through queryChapter, each chapter linked from it together with that
     * chapter's sections. bookObjectId is passed down to those calls unchanged.
     */
    public static Volume queryVolume(String objectId, String bookObjectId) {
        Resource volumeResource = getJenaTemplate().getResourceById(null, objectId);
        logger.debug(volumeResource);
        Volume volume = new Volume();
        volume.setObjectId(objectId);
        volume.setName(getPropertyValue(volumeResource, TorleniaTerms.name));
        // about and playOrder are read without null checks, so the stored volume must carry both;
        // addVolumeGraph always writes them.
        volume.setAbout(volumeResource.getProperty(TorleniaTerms.about).getObject().toString());
        volume.setUri(getPropertyValue(volumeResource, TorleniaTerms.uri));
        Statement levelStatement = volumeResource.getProperty(TorleniaTerms.level);
        if (levelStatement != null) {
            volume.setLevel(levelStatement.getObject().toString());
        }
        // playOrder is read as a typed literal with getInt, so it must hold an integer lexical
        // form such as 2.
        volume.setPlayOrder(volumeResource.getProperty(TorleniaTerms.playOrder).getObject().asLiteral().getInt());

        // Chapters are added in the order the store lists their link statements, not sorted by
        // playOrder.
        StmtIterator iter = volumeResource.listProperties(TorleniaTerms.Chapter);
        if (iter != null) {
            while (iter.hasNext()) {
                String chapterObjectId = iter.nextStatement().getObject().toString();
                Chapter chapter = queryChapter(chapterObjectId, bookObjectId);
                volume.addChapter(chapter);
            }
        }
        return volume;
    }

    /**
     * Rebuilds a chapter, reading name, parent and level only when present, and loads each linked
     * section through querySection.
     */
    public static Chapter queryChapter(String objectId, String bookObjectId) {
        Resource chapterResource = getJenaTemplate().getResourceById(null, objectId);
        Chapter chapter = new Chapter();
        chapter.setObjectId(objectId);
        Statement nameStatement = chapterResource.getProperty(TorleniaTerms.name);
        if (nameStatement != null) {
            chapter.setName(nameStatement.getObject().toString());
        }
        // about and playOrder are read without null checks here, as in queryVolume.
        chapter.setAbout(chapterResource.getProperty(TorleniaTerms.about).getObject().toString());
        Statement parentStatement = chapterResource.getProperty(TorleniaTerms.parent);
        if (parentStatement != null) {
            chapter.setParent(parentStatement.getObject().toString());
        }
        chapter.setUri(getPropertyValue(chapterResource, TorleniaTerms.uri));
        Statement levelStatement = chapterResource.getProperty(TorleniaTerms.level);
        if (levelStatement != null) {
            chapter.setLevel(levelStatement.getObject().toString());
        }
        chapter.setPlayOrder(chapterResource.getProperty(TorleniaTerms.playOrder).getObject().asLiteral().getInt());

        StmtIterator iter = chapterResource.listProperties(TorleniaTerms.Section);
        if (iter != null) {
            while (iter.hasNext()) {
                String sectionObjectId = iter.nextStatement().getObject().toString();
                Section section = querySection(sectionObjectId, bookObjectId);
                chapter.addSection(section);
            }
        }
        return chapter;
    }

    /**
     * Rebuilds a section. about, parent and playOrder are read without null checks, which matches
     * what addSectionGraph always writes.
     */
    public static Section querySection(String objectId, String bookObjectId) {
        Resource sectionResource = getJenaTemplate().getResourceById(null, objectId);
        logger.debug(sectionResource);
        Section section = new Section();
        section.setObjectId(objectId);
        section.setName(getPropertyValue(sectionResource, TorleniaTerms.name));
        section.setAbout(sectionResource.getProperty(TorleniaTerms.about).getObject().toString());
        section.setXpath(getPropertyValue(sectionResource, TorleniaTerms.xpath));
        section.setParent(sectionResource.getProperty(TorleniaTerms.parent).getObject().toString());
        Statement levelStatement = sectionResource.getProperty(TorleniaTerms.level);
        if (levelStatement != null) {
            section.setLevel(levelStatement.getObject().toString());
        }
        section.setPlayOrder(sectionResource.getProperty(TorleniaTerms.playOrder).getObject().asLiteral().getInt());
        return section;
    }

    /**
     * Rebuilds an image from a lookup with a null model name and fills its hot areas by calling
     * queryHotArea for each HotArea link.
     */
    public static Image queryImage(String objectId) {
        String modelUrl = null;
        Resource imageResource = getJenaTemplate().getResourceById(modelUrl, objectId);
        Image image = new Image();
        image.setObjectId(objectId);
        image.setName(getPropertyValue(imageResource, TorleniaTerms.name));
        Statement uriStatement = imageResource.getProperty(TorleniaTerms.uri);
        if (uriStatement != null) {
            image.setUri(uriStatement.getObject().toString());
        }

        StmtIterator iter = imageResource.listProperties(TorleniaTerms.HotArea);
        if (iter != null) {
            while (iter.hasNext()) {
                String hotAreaObjectId = iter.nextStatement().getObject().toString();
                HotArea hotArea = queryHotArea(hotAreaObjectId);
                image.addHotArea(hotArea);
            }
        }
        return image;
    }

    /**
     * Rebuilds a hot area. id and parent are read without null checks, while the position, size
     * and comment fields come through getPropertyValue and may be null.
     */
    public static HotArea queryHotArea(String objectId) {
        String modelUrl = null;
        Resource hotAreaResource = getJenaTemplate().getResourceById(modelUrl, objectId);
        logger.debug(hotAreaResource);
        HotArea hotArea = new HotArea();
        hotArea.setObjectId(objectId);
        Statement nameStatement = hotAreaResource.getProperty(TorleniaTerms.name);
        if (nameStatement != null) {
            hotArea.setName(nameStatement.getObject().toString());
        }
        hotArea.setId(hotAreaResource.getProperty(TorleniaTerms.id).getObject().toString());
        hotArea.setParent(hotAreaResource.getProperty(TorleniaTerms.parent).getObject().toString());
        hotArea.setPosX(getPropertyValue(hotAreaResource, TorleniaTerms.posX));
        hotArea.setPosY(getPropertyValue(hotAreaResource, TorleniaTerms.posY));
        hotArea.setWidth(getPropertyValue(hotAreaResource, TorleniaTerms.width));
        hotArea.setHeight(getPropertyValue(hotAreaResource, TorleniaTerms.height));
        hotArea.setComment(getPropertyValue(hotAreaResource, TorleniaTerms.comment));
        // Each keywords value is added to metas, mirroring how addHotAreaGraph wrote one statement
        // per meta.
        StmtIterator keywords = hotAreaResource.listProperties(TorleniaTerms.keywords);
        if (keywords != null) {
            while (keywords.hasNext()) {
                Statement keyword = keywords.nextStatement();
                hotArea.addMetas(keyword.getObject().toString());
            }
        }
        return hotArea;
    }

    /**
     * Rebuilds a video. The name property fills the title, and each other field is set only when
     * its statement exists.
     */
    public static Video queryVideo(String objectId) {
        String modelUrl = null;
        Resource videoResource = getJenaTemplate().getResourceById(modelUrl, objectId);
        logger.debug(videoResource);
        Video video = new Video();
        video.setObjectId(objectId);
        Statement nameStatement = videoResource.getProperty(TorleniaTerms.name);
        if (nameStatement != null) {
            video.setTitle(nameStatement.getObject().toString());
        }
        Statement uriStatement = videoResource.getProperty(TorleniaTerms.uri);
        if (uriStatement != null) {
            video.setUri(uriStatement.getObject().toString());
        }
        Statement playingAllTimeStatement = videoResource.getProperty(TorleniaTerms.playingAllTime);
        if (playingAllTimeStatement != null) {
            video.setPlayingAllTime(playingAllTimeStatement.getObject().toString());
        }
        Statement playingStartTimeStatement = videoResource.getProperty(TorleniaTerms.playingStartTime);
        if (playingStartTimeStatement != null) {
            video.setPlayingStartTime(playingStartTimeStatement.getObject().toString());
        }
        Statement bitrateSizeStatement = videoResource.getProperty(TorleniaTerms.bitrateSize);
        if (bitrateSizeStatement != null) {
            video.setBitrateSize(bitrateSizeStatement.getObject().toString());
        }
        Statement codeFormatStatement = videoResource.getProperty(TorleniaTerms.codeFormat);
        if (codeFormatStatement != null) {
            video.setCodeFormat(codeFormatStatement.getObject().toString());
        }
        Statement videoFormatStatement = videoResource.getProperty(TorleniaTerms.videoFormat);
        if (videoFormatStatement != null) {
            video.setVideoFormat(videoFormatStatement.getObject().toString());
        }
        Statement resolutionStatement = videoResource.getProperty(TorleniaTerms.resolution);
        if (resolutionStatement != null) {
            video.setResolution(resolutionStatement.getObject().toString());
        }
        Statement audioCodingStatement = videoResource.getProperty(TorleniaTerms.audioCoding);
        if (audioCodingStatement != null) {
            video.setAudioCoding(audioCodingStatement.getObject().toString());
        }
        Statement audioFrequencyStatement = videoResource.getProperty(TorleniaTerms.audioFrequency);
        if (audioFrequencyStatement != null) {
            video.setAudioFrequency(audioFrequencyStatement.getObject().toString());
        }
        StmtIterator keywords = videoResource.listProperties(TorleniaTerms.keywords);
        if (keywords != null) {
            while (keywords.hasNext()) {
                Statement keyword = keywords.nextStatement();
                video.addMetas(keyword.getObject().toString());
            }
        }
        return video;
    }

    /**
     * Rebuilds a word mark, setting each string field only when its statement exists.
     */
    public static WordMark queryWordMark(String objectId) {
        String modelUrl = null;
        Resource wordMarkResource = getJenaTemplate().getResourceById(modelUrl, objectId);
        logger.debug(wordMarkResource);
        WordMark wordMark = new WordMark();
        wordMark.setObjectId(objectId);
        Statement nameStatement = wordMarkResource.getProperty(TorleniaTerms.name);
        if (nameStatement != null) {
            wordMark.setName(nameStatement.getObject().toString());
        }
        Statement selectedTextStatement = wordMarkResource.getProperty(TorleniaTerms.selectedText);
        if (selectedTextStatement != null) {
            wordMark.setSelectedText(selectedTextStatement.getObject().toString());
        }
        Statement entityLabelStatement = wordMarkResource.getProperty(TorleniaTerms.entityLabel);
        if (entityLabelStatement != null) {
            wordMark.setEntityLabel(entityLabelStatement.getObject().toString());
        }
        Statement entityReferenceStatement = wordMarkResource.getProperty(TorleniaTerms.entityReference);
        if (entityReferenceStatement != null) {
            wordMark.setEntityReference(entityReferenceStatement.getObject().toString());
        }
        Statement extractedFromStatement = wordMarkResource.getProperty(TorleniaTerms.extractedFrom);
        if (extractedFromStatement != null) {
            wordMark.setExtractedFrom(extractedFromStatement.getObject().toString());
        }
        Statement xpathStatement = wordMarkResource.getProperty(TorleniaTerms.xpath);
        if (xpathStatement != null) {
            wordMark.setXpath(xpathStatement.getObject().toString());
        }
        Statement sentenceStatement = wordMarkResource.getProperty(TorleniaTerms.sentence);
        if (sentenceStatement != null) {
            wordMark.setSentence(sentenceStatement.getObject().toString());
        }
        // start and end are read with getInt, which works because the add and update paths stored
        // them as xsd:integer.
        Statement startStatement = wordMarkResource.getProperty(TorleniaTerms.start);
        if (startStatement != null) {
            wordMark.setStart(startStatement.getObject().asLiteral().getInt());
        }
        Statement endStatement = wordMarkResource.getProperty(TorleniaTerms.end);
        if (endStatement != null) {
            wordMark.setEnd(endStatement.getObject().asLiteral().getInt());
        }

        return wordMark;
    }

    /**
     * Rebuilds a SKOS word from the named model used by saveWordWithSKOSGraph, collecting each
     * label, relation, domain and keyword statement on the resource.
     */
    public static WordWithSKOS queryWordWithSKOS(String objectId) {
        logger.debug("objectId===========================" + objectId);
        String modelUrl = "http://www.torlenia.com/kwldb";
        Resource wordResource = getJenaTemplate().getResourceById(modelUrl, objectId);
        logger.debug("wordResource===========================" + wordResource);
        WordWithSKOS word = new WordWithSKOS();
        handleWordWithSKOS(word);
        word.setObjectId(objectId);
        StmtIterator prefLabels = wordResource.listProperties(SKOS.prefLabel);
        if (prefLabels != null) {
            while (prefLabels.hasNext()) {
                Statement prefLabel = prefLabels.nextStatement();
                String language = prefLabel.getLanguage();
                String label = prefLabel.getLiteral().getString();
                // A label tagged zh is also set as the word's name. If several zh labels exist,
                // the one listed last sets the name.
                if (language.equals("zh")) {
                    word.setName(label);
                }
                word.addPrefLabel(language, label);
            }
        }

        StmtIterator altLabels = wordResource.listProperties(SKOS.altLabel);
        if (altLabels != null) {
            while (altLabels.hasNext()) {
                Statement altLabel = altLabels.nextStatement();
                String language = altLabel.getLanguage();
                String label = altLabel.getLiteral().getString();
                word.addAltLabel(language, label);
            }
        }
        StmtIterator broaders = wordResource.listProperties(SKOS.broader);
        if (broaders != null) {
            while (broaders.hasNext()) {
                String broader = broaders.nextStatement().getObject().toString();
                word.addBroader(broader);
            }
        }
        StmtIterator narrowers = wordResource.listProperties(SKOS.narrower);
        if (narrowers != null) {
            while (narrowers.hasNext()) {
                String narrower = narrowers.nextStatement().getObject().toString();
                word.addNarrower(narrower);
            }
        }
        // Links under contain, depend and skos:related all go into the one related map, with the
        // kinds contain, depend and related. This reverses the kind mapping used when saving.
        StmtIterator contains = wordResource.listProperties(TorleniaTerms.contain);
        if (contains != null) {
            while (contains.hasNext()) {
                String related = contains.nextStatement().getObject().toString();
                word.addRelated(related, "contain");
            }
        }
        StmtIterator depends = wordResource.listProperties(TorleniaTerms.depend);
        if (depends != null) {
            while (depends.hasNext()) {
                String related = depends.nextStatement().getObject().toString();
                word.addRelated(related, "depend");
            }
        }
        StmtIterator relateds = wordResource.listProperties(SKOS.related);
        if (relateds != null) {
            while (relateds.hasNext()) {
                String related = relateds.nextStatement().getObject().toString();
                word.addRelated(related, "related");
            }
        }
        StmtIterator domains = wordResource.listProperties(TorleniaTerms.Domain);
        if (domains != null) {
            while (domains.hasNext()) {
                String domain = domains.nextStatement().getObject().toString();
                word.addDomain(domain);
            }
        }
        Statement commentStatement = wordResource.getProperty(TorleniaTerms.comment);
        if (commentStatement != null) {
            word.setComment(commentStatement.getObject().toString());
        }
        StmtIterator keywords = wordResource.listProperties(TorleniaTerms.keywords);
        if (keywords != null) {
            while (keywords.hasNext()) {
                Statement keyword = keywords.nextStatement();
                word.addKeyword(keyword.getObject().toString());
            }
        }
        return word;
    }

    /**
     * Rebuilds a domain's label and its broader and narrower ids from a lookup with a null model
     * name.
     */
    public static Domain queryDomain(String objectId) {
        String modelUrl = null;
        Resource domainResource = getJenaTemplate().getResourceById(modelUrl, objectId);
        Domain domain = new Domain();
        domain.setObjectId(objectId);
        Statement domainStatement = domainResource.getProperty(RDFS.label);
        if (domainStatement != null) {
            domain.setLabel(domainStatement.getObject().toString());
        }
        StmtIterator broaders = domainResource.listProperties(SKOS.broader);
        if (broaders != null) {
            while (broaders.hasNext()) {
                String broader = broaders.nextStatement().getObject().toString();
                domain.addBroader(broader);
            }
        }
        StmtIterator narrowers = domainResource.listProperties(SKOS.narrower);
        if (narrowers != null) {
            while (narrowers.hasNext()) {
                String narrower = narrowers.nextStatement().getObject().toString();
                domain.addNarrower(narrower);
            }
        }
        return domain;
    }

    public static Question queryQuestion(String objectId) {
        Question question = new Question();

        return question;
    }

    public static Medicine queryMedicine(String objectId) {
        Medicine medicine = new Medicine();

        return medicine;
    }

    public static Examine queryExamine(String objectId) {
        Examine examine = new Examine();

        return examine;
    }

    public static Operation queryOperation(String objectId) {
        Operation operation = new Operation();

        return operation;
    }

    public static Semiotic querySemiotic(String objectId) {
        Semiotic semiotic = new Semiotic();

        return semiotic;
    }

    /**
     * Rebuilds a disease from the medical named model, reading the preferred labels with their
     * language tags and collecting every value of each multi-valued property.
     */
    public static Disease queryDisease(String objectId) {
        String modelUrl = "http://www.torlenia.com/medicineDb";
        Resource diseaseResource = getJenaTemplate().getResourceById(modelUrl, objectId);
        Disease disease = new Disease();
        disease.setObjectId(objectId);
        StmtIterator prefLabels = diseaseResource.listProperties(SKOS.prefLabel);
        while (prefLabels.hasNext()) {
            Statement prefLabel = prefLabels.nextStatement();
            disease.addPrefLabel(prefLabel.getLanguage(), prefLabel.getLiteral().getString());
        }
        Statement clinicalFeature = diseaseResource.getProperty(TorleniaTerms.clinicalFeature);
        if (clinicalFeature != null) {
            disease.setClinicalFeature(clinicalFeature.getObject().toString());
        }
        Statement text = diseaseResource.getProperty(TorleniaTerms.text);
        if (text != null) {
            disease.setText(text.getObject().toString());
        }
        Statement treatment = diseaseResource.getProperty(TorleniaTerms.treatment);
        if (treatment != null) {
            disease.setTreatment(treatment.getObject().toString());
        }
        // toList copies the statements first, so each loop iterates over a separate list.
        for (Statement domain : diseaseResource.listProperties(TorleniaTerms.Domain).toList()) {
            disease.addDomain(domain.getObject().toString());
        }
        for (Statement examine : diseaseResource.listProperties(TorleniaTerms.Examine).toList()) {
            disease.addExamine(examine.getObject().toString());
        }
        for (Statement operation : diseaseResource.listProperties(TorleniaTerms.Operation).toList()) {
            disease.addOperation(operation.getObject().toString());
        }
        for (Statement semiotic : diseaseResource.listProperties(TorleniaTerms.Semiotic).toList()) {
            disease.addSemiotic(semiotic.getObject().toString());
        }
        for (Statement medicine : diseaseResource.listProperties(TorleniaTerms.Medicine).toList()) {
            disease.addMedicine(medicine.getObject().toString());
        }
        for (Statement keyword : diseaseResource.listProperties(TorleniaTerms.keywords).toList()) {
            disease.addKeyword(keyword.getObject().toString());
        }
        return disease;
    }

    /**
     * Returns one page of books. The count query gives the total, then the paged select fills a
     * Book, with a Meta, for each row.
     */
    public static BookList queryBooks(String searchText, int page, int size) {
        BookList bookList = new BookList();
        // The count is read as a long from the single value the count query returns, run with a
        // null model name.
        long count = getJenaTemplate().selectSingleValue(RDFQuery.bulidBooksCountSql(searchText), null).getLong();

        bookList.setState((short) 0);
        // state is always 0 here. The list object carries the total row count separately from the
        // page of rows it holds.
        bookList.setTotle(count);
        // page counts from 1: page 1 with size 10 starts at row 0, and page 3 with size 10 starts
        // at row 20.
        int start = (page - 1) * size;
        String sql = RDFQuery.bulidBooksSelectSql(searchText, start, size);
        // The template passes the result set to this callback, which consumes exactly one solution
        // per call and builds one object from it.
        List<Book> books = getJenaTemplate().selectList(sql, new ResultObject<Book>() {

            @Override
            public Book select(ResultSet rs) {

                QuerySolution sln = rs.nextSolution();
                Book book = new Book();
                // uri, name, title, creator, publisher and source are read without null checks, so
                // every row must bind all six variables.
                book.setObjectId(sln.get("uri").toString());
                book.setName(sln.get("name").toString());
                Meta meta = new Meta();
                meta.setAbout(book.getObjectId());
                meta.setTitle(sln.get("title").toString());
                meta.setCreator(sln.get("creator").toString());
                meta.setPublisher(sln.get("publisher").toString());
                meta.setSource(sln.get("source").toString());
                book.setMeta(meta);
                return book;
            }
        }, null);
        // The rows are appended to the list the BookList already holds, whereas the other list
        // methods set their list through a setter.
        bookList.getBooks().addAll(books);
        return bookList;
    }

    /**
     * 查询列表
     */
    public static MetaList queryMetas(final String searchText, int page, int size) {
        // Returns one page of metas with the count as the total. creator, publisher and source are
        // optional in each row; objectId, about and title are not.
        MetaList metaList = new MetaList();
        long count = 0;
        String countSql = RDFQuery.bulidMetasCountSql(searchText);
        logger.debug("countSql==========================" + countSql);
        count = getJenaTemplate().selectSingleValue(countSql, null).getLong();

        metaList.setState((short) 0);
        metaList.setTotle(count);
        int start = (page - 1) * size;
        String sql = RDFQuery.bulidMetasSelectSql(searchText, start, size);
        List<Meta> metas = getJenaTemplate().selectList(sql, new ResultObject<Meta>() {

            @Override
            public Meta select(ResultSet rs) {

                QuerySolution sln = rs.nextSolution();
                Meta meta = new Meta();
                meta.setObjectId(sln.get("objectId").toString());
                meta.setAbout(sln.get("about").toString());
                meta.setTitle(sln.get("title").toString());
                RDFNode creator = sln.get("creator");
                if (creator != null) {
                    meta.setCreator(creator.toString());
                }
                RDFNode publisher = sln.get("publisher");
                if (publisher != null) {
                    meta.setPublisher(publisher.toString());
                }
                RDFNode source = sln.get("source");
                if (source != null) {
                    meta.setSource(source.toString());
                }
                return meta;
            }
        }, null);
        metaList.setMetas(metas);
        return metaList;
    }

    /**
     * Returns one page of volumes, each carrying a Meta built from the book columns of its row.
     */
    public static VolumeList queryVolumes(String searchText, int page, int size) {
        VolumeList volumeList = new VolumeList();
        long count = 0;
        String countSql = RDFQuery.bulidVolumesCountSql(searchText);
        count = getJenaTemplate().selectSingleValue(countSql, null).getLong();

        volumeList.setState((short) 0);
        volumeList.setTotle(count);
        int start = (page - 1) * size;
        String sql = RDFQuery.bulidVolumesSelectSql(searchText, start, size);
        List<Volume> volumes = getJenaTemplate().selectList(sql, new ResultObject<Volume>() {

            @Override
            public Volume select(ResultSet rs) {

                QuerySolution sln = rs.nextSolution();
                Volume volume = new Volume();
                // volumeId, about1 and name must be bound in every row; the Meta fields are read
                // only when bound.
                volume.setObjectId(sln.get("volumeId").toString());
                volume.setAbout(sln.get("about1").toString());
                volume.setName(sln.get("name").toString());
                Meta meta = new Meta();
                RDFNode titleNode = sln.get("title");
                if (titleNode != null) {
                    meta.setTitle(titleNode.toString());
                }
                RDFNode creatorNode = sln.get("creator");
                if (creatorNode != null) {
                    meta.setCreator(creatorNode.toString());
                }
                RDFNode publisherNode = sln.get("publisher");
                if (publisherNode != null) {
                    meta.setPublisher(publisherNode.toString());
                }
                volume.setMeta(meta);
                logger.debug("volume meta=======================" + meta);
                return volume;
            }
        }, null);
        volumeList.setVolumes(volumes);
        return volumeList;
    }

    /**
     * Works like queryVolumes but for chapters, reading the chapter id, its about and its name
     * from each row.
     */
    public static ChapterList queryChapters(String searchText, int page, int size) {
        ChapterList chapterList = new ChapterList();
        long count = 0;
        String countSql = RDFQuery.bulidChaptersCountSql(searchText);
        count = getJenaTemplate().selectSingleValue(countSql, null).getLong();

        chapterList.setState((short) 0);
        chapterList.setTotle(count);
        int start = (page - 1) * size;
        String sql = RDFQuery.bulidChaptersSelectSql(searchText, start, size);
        List<Chapter> chapters = getJenaTemplate().selectList(sql, new ResultObject<Chapter>() {

            @Override
            public Chapter select(ResultSet rs) {

                QuerySolution sln = rs.nextSolution();
                Chapter chapter = new Chapter();
                chapter.setObjectId(sln.get("chapterId").toString());
                chapter.setAbout(sln.get("about1").toString());
                chapter.setName(sln.get("name").toString());
                Meta meta = new Meta();
                RDFNode titleNode = sln.get("title");
                if (titleNode != null) {
                    meta.setTitle(titleNode.toString());
                }
                RDFNode creatorNode = sln.get("creator");
                if (creatorNode != null) {
                    meta.setCreator(creatorNode.toString());
                }
                RDFNode publisherNode = sln.get("publisher");
                if (publisherNode != null) {
                    meta.setPublisher(publisherNode.toString());
                }
                chapter.setMeta(meta);
                return chapter;
            }
        }, null);
        chapterList.setChapters(chapters);
        return chapterList;
    }

    /**
     * Works like queryVolumes but for sections, reading the section id, its about and its name
     * from each row.
     */
    public static SectionList querySections(String searchText, int page, int size) {
        SectionList sectionList = new SectionList();
        long count = 0;
        String countSql = RDFQuery.bulidSectionsCountSql(searchText);
        count = getJenaTemplate().selectSingleValue(countSql, null).getLong();

        sectionList.setState((short) 0);
        sectionList.setTotle(count);
        int start = (page - 1) * size;
        String sql = RDFQuery.bulidSectionsSelectSql(searchText, start, size);
        List<Section> sections = getJenaTemplate().selectList(sql, new ResultObject<Section>() {

            @Override
            public Section select(ResultSet rs) {

                QuerySolution sln = rs.nextSolution();
                Section section = new Section();
                section.setObjectId(sln.get("sectionId").toString());
                section.setAbout(sln.get("about1").toString());
                section.setName(sln.get("name").toString());
                Meta meta = new Meta();
                RDFNode titleNode = sln.get("title");
                if (titleNode != null) {
                    meta.setTitle(titleNode.toString());
                }
                RDFNode creatorNode = sln.get("creator");
                if (creatorNode != null) {
                    meta.setCreator(creatorNode.toString());
                }
                RDFNode publisherNode = sln.get("publisher");
                if (publisherNode != null) {
                    meta.setPublisher(publisherNode.toString());
                }
                section.setMeta(meta);
                return section;
            }
        }, null);
        sectionList.setSections(sections);
        return sectionList;
    }

    /**
     * Returns one page of images with only the id and name filled, both optional in each row.
     */
    public static ImageList queryImages(String searchText, int page, int size) {
        ImageList imageList = new ImageList();
        long count = 0;
        String countSql = RDFQuery.bulidImagesCountSql(searchText);
        count = getJenaTemplate().selectSingleValue(countSql, null).getLong();

        imageList.setState((short) 0);
        imageList.setTotle(count);
        int start = (page - 1) * size;
        String sql = RDFQuery.bulidImagesSelectSql(searchText, start, size);
        List<Image> images = getJenaTemplate().selectList(sql, new ResultObject<Image>() {

            @Override
            public Image select(ResultSet rs) {

                QuerySolution sln = rs.nextSolution();
                Image image = new Image();
                RDFNode imageId = sln.get("imageId");
                if (imageId != null) {
                    image.setObjectId(imageId.toString());
                }
                RDFNode imageName = sln.get("name");
                if (imageName != null) {
                    image.setName(imageName.toString());
                }
                return image;
            }
        }, null);
        imageList.setImages(images);
        return imageList;
    }

    /**
     * Returns one page of hot areas. The select can yield one row per keyword, so rows are merged
     * per hot area before the list is returned.
     */
    public static HotAreaList queryHotAreas(String searchText, int page, int size) {
        HotAreaList hotAreaList = new HotAreaList();
        long count = 0;
        String countSql = RDFQuery.bulidHotAreaCountSql(searchText);
        logger.debug("countSql==========================" + countSql);
        count = getJenaTemplate().selectSingleValue(countSql, null).getLong();

        hotAreaList.setState((short) 0);
        hotAreaList.setTotle(count);
        int start = (page - 1) * size;
        String sql = RDFQuery.bulidHotAreasSelectSql(searchText, start, size);
        List<HotArea> hotAreas = getJenaTemplate().selectList(sql, new ResultObject<HotArea>() {

            @Override
            public HotArea select(ResultSet rs) {

                QuerySolution sln = rs.nextSolution();
                logger.debug(sln);
                HotArea hotArea = new HotArea();
                RDFNode hotAreaId = sln.get("hotAreaId");
                if (hotAreaId != null) {
                    hotArea.setObjectId(hotAreaId.toString());
                }
                RDFNode id = sln.get("id");
                if (id != null) {
                    hotArea.setId(id.toString());
                }

                RDFNode parent = sln.get("parent");
                if (parent != null) {
                    hotArea.setParent(parent.toString());
                }
                RDFNode comment = sln.get("comment");
                if (comment != null) {
                    hotArea.setComment(comment.toString());
                }
                // Each row carries at most one keyword, added to that row's metas; the merge below
                // gathers them per hot area.
                RDFNode keywords = sln.get("keywords");
                if (keywords != null) {
                    hotArea.addMetas(keywords.toString());
                }
                return hotArea;
            }
        }, null);

        //过滤相同的热点数据
        Map<String, HotArea> hotAreaFilter = new HashMap<String, HotArea>();
        // The first row for an id is kept, and later rows with the same id only add their keywords
        // to it. For example, rows (h1, a) and (h1, b) become one hot area h1 with metas a and b.
        for (HotArea hotArea : hotAreas) {
            HotArea hotAreaStore = hotAreaFilter.get(hotArea.getObjectId());
            if (hotAreaStore == null) {
                hotAreaFilter.put(hotArea.getObjectId(), hotArea);
            } else {
                if (hotArea.getMetas() != null) {
                    for (String meta : hotArea.getMetas()) {
                        hotAreaStore.addMetas(meta);
                    }
                }
                hotAreaFilter.put(hotAreaStore.getObjectId(), hotAreaStore);
            }
        }
        // The list is built from the map's values, so it follows HashMap order rather than query
        // order, and it holds fewer items than size when rows were merged.
        List<HotArea> l = new ArrayList<HotArea>(hotAreaFilter.values());
        hotAreaList.setHotAreas(l);
        return hotAreaList;
    }

    /**
     * Returns one page of videos, merging rows that share a video id in the same way queryHotAreas
     * merges hot areas.
     */
    public static VideoList queryVideos(String searchText, int page, int size) {
        VideoList videoList = new VideoList();
        long count = 0;
        String countSql = RDFQuery.bulidVideoCountSql(searchText);
        logger.debug("countSql==========================" + countSql);
        count = getJenaTemplate().selectSingleValue(countSql, null).getLong();

        videoList.setState((short) 0);
        videoList.setTotle(count);
        int start = (page - 1) * size;
        String sql = RDFQuery.bulidVideosSelectSql(searchText, start, size);
        List<Video> videos = getJenaTemplate().selectList(sql, new ResultObject<Video>() {

            @Override
            public Video select(ResultSet rs) {

                QuerySolution sln = rs.nextSolution();
                logger.debug(sln);
                Video video = new Video();
                RDFNode videoId = sln.get("videoId");
                if (videoId != null) {
                    video.setObjectId(videoId.toString());
                }
                RDFNode name = sln.get("name");
                if (name != null) {
                    video.setTitle(name.toString());
                }
                RDFNode keywords = sln.get("keywords");
                if (keywords != null) {
                    video.addMetas(keywords.toString());
                }
                return video;
            }
        }, null);

        //过滤相同的视频数据
        Map<String, Video> videoFilter = new HashMap<String, Video>();
        for (Video video : videos) {
            Video videoStore = videoFilter.get(video.getObjectId());
            if (videoStore == null) {
                videoFilter.put(video.getObjectId(), video);
            } else {
                if (video.getMetas() != null) {
                    for (String meta : video.getMetas()) {
                        videoStore.addMetas(meta);
                    }
                }
                videoFilter.put(videoStore.getObjectId(), videoStore);
            }
        }
        // The merged list follows HashMap order, not the order of the query.
        List<Video> l = new ArrayList<Video>(videoFilter.values());
        videoList.setVideos(l);
        return videoList;
    }

    /**
     * Returns one page of word marks. The select supplies ids and names, then each mark is
     * reloaded in full.
     */
    public static WordMarkList queryWordMarks(String searchText, int page, int size) {
        WordMarkList wordList = new WordMarkList();
        long count = 0;
        // This is the one-argument count query over the search text, not the four-argument
        // duplicate check used by addWordMarkGraph.
        String countSql = RDFQuery.bulidWordMarkCountSql(searchText);
        logger.debug("countSql==========================" + countSql);
        count = getJenaTemplate().selectSingleValue(countSql, null).getLong();

        wordList.setState((short) 0);
        wordList.setTotle(count);
        int start = (page - 1) * size;
        String sql = RDFQuery.bulidWordMarksSelectSql(searchText, start, size);
        logger.debug("sql==========================" + sql);
        List<WordMark> words = getJenaTemplate().selectList(sql, new ResultObject<WordMark>() {

            @Override
            public WordMark select(ResultSet rs) {

                QuerySolution sln = rs.nextSolution();
                logger.debug(sln);
                WordMark word = new WordMark();
                RDFNode wordId = sln.get("wordId");
                if (wordId != null) {
                    word.setObjectId(wordId.toString());
                }
                RDFNode name = sln.get("name");
                if (name != null) {
                    word.setName(name.toString());
                }
                return word;
            }
        }, null);
        //查询全文信息
        List<WordMark> wordsFull = new ArrayList<WordMark>();
        // Each row costs one more store lookup through queryWordMark. The list keeps the query's
        // order, including any repeated id.
        for (WordMark word : words) {
            wordsFull.add(queryWordMark(word.getObjectId()));
        }
        wordList.setWords(wordsFull);
        return wordList;
    }

    /**
     * Returns one page of SKOS words from the named word model, optionally narrowed by domainId.
     * Rows supply only ids, and each distinct id is loaded in full.
     */
    public static WordWithSKOSList queryWordWithSKOSs(final String searchText, int page, int size, String domainId) {
        String modelUrl = "http://www.torlenia.com/kwldb";
        WordWithSKOSList wordList = new WordWithSKOSList();
        long count = 0;
        String countSql = RDFQuery.bulidWordCountSql(searchText, domainId);
        logger.debug("countSql==========================" + countSql);
        // The count and the select both run against the named model by passing modelUrl, unlike
        // the book and media lists, which pass null.
        count = getJenaTemplate().selectSingleValue(countSql, modelUrl).getLong();
        logger.debug("count==========================" + count);

        wordList.setState((short) 0);
        wordList.setTotle(count);
        int start = (page - 1) * size;
        String sql = RDFQuery.bulidWordsSelectSql(searchText, start, size, domainId);
        logger.debug("page=========================" + page);
        logger.debug("sql==========================" + sql);
        List<WordWithSKOS> words = getJenaTemplate().selectList(sql, new ResultObject<WordWithSKOS>() {

            @Override
            public WordWithSKOS select(ResultSet rs) {

                QuerySolution sln = rs.nextSolution();
                logger.debug(sln);
                WordWithSKOS word = new WordWithSKOS();
                RDFNode wordId = sln.get("wordId");
                if (wordId != null) {
                    word.setObjectId(wordId.toString());
                }
                return word;
            }
        }, modelUrl);
        //查询全文信息
        Map<String, WordWithSKOS> wordFilter = new HashMap<String, WordWithSKOS>();
        // An id seen before is skipped, so each word is loaded with queryWordWithSKOS only once
        // per page.
        for (WordWithSKOS word : words) {
            WordWithSKOS wordStore = wordFilter.get(word.getObjectId());
            if (wordStore == null) {
                WordWithSKOS wordFull = queryWordWithSKOS(word.getObjectId());
                wordFilter.put(word.getObjectId(), wordFull);
            }
        }
        // The list is built from the map's values, so it is in HashMap order and may be shorter
        // than size.
        List<WordWithSKOS> l = new ArrayList<WordWithSKOS>(wordFilter.values());
        wordList.setWords(l);

        return wordList;
    }

    /**
     * Looks up SKOS words for an xpath through SKOSHandler's concept search instead of the RDF
     * store, and builds each word from the returned document fields.
     */
    public static WordWithSKOSList queryWordWithSKOSsByXpath(final String searchText, int page, int size, String xpath) {
        WordWithSKOSList wordList = new WordWithSKOSList();
        int start = (page - 1) * size;
        String st = searchText;
        // A blank or null search text is replaced by an empty string before the search.
        if (StringUtils.isBlank(searchText)) {
            st = "";
        }
        SearchResult sr = SKOSHandler.getInstance().getConcepts(st, start, size, xpath);
        long count = sr.getTotleRow();
        long maxRow = sr.getMaxRow();
        // When maxRow is 0, the method returns at once with an empty word list and a total of 0.
        if (maxRow == 0) {
            wordList.setState((short) 0);
            wordList.setTotle(0);
            return wordList;
        }
        List<Document> concepts = sr.getDocuments();
        // Each document fills the id, broaders, preferred and alternative labels, narrowers,
        // domains and comment. Keywords are added one by one when present.
        for (Document concept : concepts) {
            WordWithSKOS ws = new WordWithSKOS();
            ws.setObjectId(concept.getId());
            ws.setBroaders(concept.getBroaders());
            ws.setPrefLabels(concept.getPrefs());
            ws.setAltLabels(concept.getAlts());
            ws.setNarrowers(concept.getNarrowers());
            ws.setDomains(concept.getDomains());
            ws.setComment(concept.getComment());
            if (concept.getKeywords() != null)
                for (String keyword : concept.getKeywords()) {
                    ws.addKeyword(keyword);
                }
            wordList.addWord(ws);
        }
        wordList.setState((short) 0);
        // The total is the search's totleRow, which can exceed the number of words on this page.
        wordList.setTotle(sr.getTotleRow());
        return wordList;
    }

    /**
     * Returns every SKOS word for a domain from the named word model, with no paging. The total
     * comes from a separate count query.
     */
    public static WordWithSKOSList queryWordWithSKOSAll(String domainId) {
        String modelUrl = "http://www.torlenia.com/kwldb";
        WordWithSKOSList wordList = new WordWithSKOSList();
        long count = 0;
        String countSql = RDFQuery.bulidWordAllCountSql(domainId);
        logger.debug("countSql==========================" + countSql);
        count = getJenaTemplate().selectSingleValue(countSql, modelUrl).getLong();
        logger.debug("count==========================" + count);

        wordList.setState((short) 0);
        wordList.setTotle(count);
        String sql = RDFQuery.bulidWordAllSelectSql(domainId);
        logger.debug("sql==========================" + sql);
        List<WordWithSKOS> words = getJenaTemplate().selectList(sql, new ResultObject<WordWithSKOS>() {

            @Override
            public WordWithSKOS select(ResultSet rs) {
                QuerySolution sln = rs.nextSolution();
                logger.debug(sln);
                WordWithSKOS word = new WordWithSKOS();
                RDFNode wordId = sln.get("wordId");
                if (wordId != null) {
                    word.setObjectId(wordId.toString());
                }
                if (word.getObjectId().contains("21a30f70-97da-486e-9715-5da4985c28c0")) {
                    System.out.println("id===================================" + word.getObjectId());
                }
                return word;
            }
        }, modelUrl);
        //查询全文信息
        Map<String, WordWithSKOS> wordFilter = new HashMap<String, WordWithSKOS>();
        // Rows that repeat an id are skipped, and each distinct word is loaded in full once,
        // giving a list in HashMap order.
        for (WordWithSKOS word : words) {
            WordWithSKOS wordStore = wordFilter.get(word.getObjectId());
            if (wordStore == null) {
                WordWithSKOS wordFull = queryWordWithSKOS(word.getObjectId());
                wordFilter.put(word.getObjectId(), wordFull);
            }
        }
        List<WordWithSKOS> l = new ArrayList<WordWithSKOS>(wordFilter.values());
        wordList.setWords(l);
        logger.debug(l);
        return wordList;
    }

    /**
     * Returns one page of domains, with modelUrl null, and fills only the id and label.
     */
    public static DomainList queryDomains(String searchText, int page, int size) {
        String modelUrl = null;
        DomainList domainList = new DomainList();
        long count = 0;
        String countSql = RDFQuery.bulidDomainCountSql(searchText);
        logger.debug("countSql==========================" + countSql);
        count = getJenaTemplate().selectSingleValue(countSql, modelUrl).getLong();
        logger.debug("count==========================" + count);

        domainList.setState((short) 0);
        domainList.setTotle(count);
        int start = (page - 1) * size;
        String sql = RDFQuery.bulidDomainsSelectSql(searchText, start, size);
        logger.debug("sql==========================" + sql);
        List<Domain> domains = getJenaTemplate().selectList(sql, new ResultObject<Domain>() {

            @Override
            public Domain select(ResultSet rs) {

                QuerySolution sln = rs.nextSolution();
                logger.debug(sln);
                Domain domain = new Domain();
                RDFNode domainId = sln.get("domainId");
                if (domainId != null) {
                    domain.setObjectId(domainId.toString());
                }
                RDFNode label = sln.get("label");
                // label is read without a null check, so every row must bind it.
                domain.setLabel(label.toString());
                return domain;
            }
        }, modelUrl);

        domainList.setDomains(domains);
        return domainList;
    }

    public static QuestionList queryQuestions(String searchText, int page, int size) {
        QuestionList questionList = new QuestionList();

        return questionList;
    }

    public static MedicineList queryMedicines(String searchText, int page, int size) {
        MedicineList medicineList = new MedicineList();

        return medicineList;
    }

    public static ExamineList queryExamines(String searchText, int page, int size) {
        ExamineList examineList = new ExamineList();

        return examineList;
    }

    public static OperationList queryOperations(String searchText, int page, int size) {
        OperationList operationList = new OperationList();

        return operationList;
    }

    public static SemioticList querySemiotics(String searchText, int page, int size) {
        SemioticList semioticList = new SemioticList();

        return semioticList;
    }

    /**
     * Returns one page of diseases from the medical named model. The select yields only disease
     * ids, and each is loaded in full by queryDisease in query order.
     */
    public static DiseaseList queryDiseases(String searchText, int page, int size) {
        String modelUrl = "http://www.torlenia.com/medicineDb";
        DiseaseList diseaseList = new DiseaseList();
        long count = getJenaTemplate().selectSingleValue(RDFQuery.bulidDiseaseCountSql(searchText), modelUrl).getLong();
        diseaseList.setState((short) 0);
        diseaseList.setTotle(count);
        int start = (page - 1) * size;
        List<String> diseaseIds = getJenaTemplate().selectList(RDFQuery.bulidDiseasesSelectSql(searchText, start, size), new ResultObject<String>() {

            @Override
            public String select(ResultSet rs) {
                // Each call consumes one solution and returns its diseaseId as a string, so that
                // variable must be bound in every row.
                return rs.nextSolution().get("diseaseId").toString();
            }
        }, modelUrl);
        for (String diseaseId : diseaseIds) {
            diseaseList.addDisease(queryDisease(diseaseId));
        }
        return diseaseList;
    }

    /**
     * 删除对象
     *
     * @param id
     * @param type
     */
    public static void removeResource(String id, int type) {
        String modelUrl = "";
        // The type code selects the model: 0 the named model shared by the word methods, 1 the
        // medical named model, and any other value null. The empty starting value is always
        // replaced.
        if (type == 0) {
            modelUrl = "http://www.torlenia.com/kwldb";
        } else if (type == 1) {
            modelUrl = "http://www.torlenia.com/medicineDb";
        } else {
            modelUrl = null;
        }
        // Removal goes through the template, which is given the model name and the id. No
        // transaction is opened in this method.
        getJenaTemplate().removeResource(modelUrl, id);
    }


    /**
     * Clears all statements of one model inside a write transaction. The model is chosen by the
     * same type codes as removeResource.
     */
    public static void clearMarkModel(int type) {
        String modelUrl = "";
        if (type == 0) {
            modelUrl = "http://www.torlenia.com/kwldb";
        } else if (type == 1) {
            modelUrl = "http://www.torlenia.com/medicineDb";
        } else {
            modelUrl = null;
        }
        ModelSet modelSet = getJenaTemplate().getModelSet();
        Model model = null;
        try {
            // Here the transaction starts inside the try, so the finally block ends the
            // transaction and closes the set even if starting fails.
            modelSet.startWriteTransaction();
            // A null modelUrl, which any type other than 0 or 1 produces, clears the default
            // model.
            if (modelUrl != null) {
                model = modelSet.getModelByName(modelUrl);
            } else {
                model = modelSet.getDefaultModel();
            }
            getJenaTemplate().clearModel(model);
            modelSet.commit();
        } finally {
            modelSet.endWriteTransaction();
            modelSet.close();
            modelSet = null;
        }
    }

    /**
     * Loads default.rdf from the upload folder under the webapp.root system property through
     * TDBLoader.doImport.
     */
    public static void importModel(int type) {
        String modelName = null;
        // The property value is joined directly to the relative path, so it must end with a path
        // separator.
        String modelFileName = System.getProperty("webapp.root") + "temp/upload/default.rdf";
        TDBLoader.doImport(modelFileName, 3);
    }

    /**
     * Writes one whole model to a file as abbreviated RDF/XML: type 0 the default model, 1 the
     * word model, 2 the medical model, and any other value a further named model.
     */
    public static void exportModel(int type) {
        ModelSet modelSet = getJenaTemplate().getModelSet();
        Model model = null;
        String modelUrl = null;
        String modelName = null;
        modelSet.startWriteTransaction();
        try {
            if (type == 0) {
                model = modelSet.getDefaultModel();
                modelName = "default";
            } else if (type == 1) {
                modelUrl = "http://www.torlenia.com/kwldb";
                modelName = "kwldb";
                model = modelSet.getModelByName(modelUrl);
            } else if (type == 2) {
                modelUrl = "http://www.torlenia.com/medicineDb";
                modelName = "medicineDb";
                model = modelSet.getModelByName(modelUrl);
            } else {
                modelUrl = "http://www.torlenia.com/delRelation";
                modelName = "delRelation";
                model = modelSet.getModelByName(modelUrl);
            }

            OutputStream modelFile = null;
            // The file name comes from FileUtils.getModelFileName with the short model name chosen
            // above, so each type writes to its own file. If the output cannot be opened, the
            // exception is caught with no action and the method returns normally without writing.
            try {
                modelFile = FileUtils.getModelOutput(FileUtils.getModelFileName(modelName));
                model.write(modelFile, "RDF/XML-ABBREV");
            } catch (FileNotFoundException e) {
            } finally {
                // The stream is closed whenever it was opened, and an IOException from closing is
                // caught with no action.
                if (modelFile != null) {
                    try {
                        modelFile.close();
                    } catch (IOException e) {
                    }
                }
            }
        } finally {
            // The transaction is ended and the set closed whether or not the export succeeded.
            modelSet.endWriteTransaction();
            modelSet.close();
            modelSet = null;
        }
    }

    /**
     * Every store access in this class goes through this singleton lookup, so all methods share
     * one template.
     */
    private static JenaTemplate getJenaTemplate() {
        return JenaTemplate.getInstance();
    }

    /** the value of a property that is written only when given: null where the resource has none */
    private static String getPropertyValue(Resource resource, Property property) {
        Statement statement = resource.getProperty(property);
        return statement == null ? null : statement.getObject().toString();
    }

}
