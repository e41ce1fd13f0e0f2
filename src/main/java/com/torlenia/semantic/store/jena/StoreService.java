/*
 * Builds a registry that maps integer type codes to per-type stores, so callers get the store for
 * an ontology model type with getStore and then call its save and query methods. Each register
 * method creates an anonymous ObjectStore for one model class and its list class, and puts it
 * under a fixed code, from 1 for Book to 17 for Disease. The stores hold no state of their own:
 * saves and queries are forwarded to static StoreUtil helpers, which do the graph work. initStore
 * fills the whole map inside the constructor, before any store can be requested.
 */
package com.torlenia.semantic.store.jena;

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
import com.torlenia.semantic.store.IStore;
import com.torlenia.semantic.util.StoreUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only lookup lives here; the per-type work is done by the anonymous stores that the register
 * methods build and by the StoreUtil helpers they call.
 */
public class StoreService {
	/**
	 * Type code to store; every entry is an ObjectStore held through the IStore type. Only the
	 * register methods write entries, during construction, and getStore only reads them, so the
	 * map does not change after the constructor returns.
	 */
	private Map<Integer, IStore> stores = new HashMap<Integer, IStore>(); 

	/**
	 * Holder idiom: the JVM initializes this nested class, and so builds the shared instance, on
	 * the first getInstance call. Class initialization makes that creation happen only once, even
	 * when several threads call at the same time.
	 */
	private static class StoreServiceHolder {
		private static StoreService instance = new StoreService();
	}
	
	/**
	 * Returns the shared registry; every call yields the same object, already populated because
	 * construction runs initStore.
	 */
	public static StoreService getInstance() {
		return StoreServiceHolder.instance;
	}
	
	/**
	 * Public, so code can also create its own instances; each one builds its own map and seventeen
	 * new store objects, separate from the shared instance.
	 */
	public StoreService(){
		initStore();
	}

	/**
	 * Registers all seventeen stores. Call order does not change the result because each register
	 * method uses its own key; a new store needs an unused code, since HashMap.put on an existing
	 * key would replace the earlier store.
	 */
	private void initStore(){
		registerBookStore();
		registerMetaStore();
		registerVolumeStore();
		registerChapterStore();
		registerSectionStore();
		registerImageStore();
		registerHotAreaStore();
		registerVideoStore();
		registerWordMarkStore();
		registerWordWithSKOSStore();
		
		registerDomainStore();
		registerQuestionStore();
		
		registerMedicineStore();
		registerExamineStore();
		registerOperationStore();
		registerSemioticStore();
		registerDiseaseStore();
	}
	
	/**
	 * Code 1. Saving goes through StoreUtil.saveBookGraph and paged search through
	 * StoreUtil.queryBooks; the other methods keep the ObjectStore shape that every register
	 * method below also uses.
	 */
	private void registerBookStore(){
		ObjectStore<Book, BookList> objStore = new ObjectStore<Book, BookList>(){
			@Override
			public void saveObject(Book ont) {
				// Hands the single object straight to StoreUtil; the store adds nothing before or
				// after the call, so any checks on the book live in that helper.
				StoreUtil.saveBookGraph(ont);
			}

			@Override
			public void saveObjects(BookList onts) {

			}

			@Override
			public long getObjectsCount(String searchText) {
				return 0;
			}

			@Override
			public BookList getObjects(String searchText, String domainId) {
				BookList bookList = new BookList();
				return bookList;
			}

			// Passes only the search text, page and size to StoreUtil.queryBooks; domainId is
			// accepted to match the method signature but not forwarded, so the result is the same
			// for any domain.
			@Override
			public BookList getObjectsPage(String searchText, int page, int size, String domainId) {
				BookList bookList = StoreUtil.queryBooks(searchText, page, size);
				return bookList;
			}

			@Override
			public Book getObject(String objectId, String modelUri) {
				Book book = new Book();
				return book;
			}

			@Override
			public void deleteObjects(List<String> objectIds) {

			}

			@Override
			public void deleteObject(String objectId) {

			}
			
		};
		// Key 1 is how callers reach this store, through getStore(1); changing the key changes the
		// code every caller must use.
		stores.put(1, objStore);
	}
	
	/**
	 * Code 2. Besides save and paged search, single lookup goes to StoreUtil.queryMeta with both
	 * the object id and the model URI.
	 */
	private void registerMetaStore(){
		ObjectStore<Meta, MetaList> objStore = new ObjectStore<Meta, MetaList>(){
			@Override
			public void saveObject(Meta ont) {
				StoreUtil.saveMetaGraph(ont);
			}

			@Override
			public void saveObjects(MetaList onts) {

			}

			@Override
			public long getObjectsCount(String searchText) {
				return 0;
			}

			@Override
			public MetaList getObjects(String searchText, String domainId) {
				MetaList metaList = new MetaList();
				return metaList;
			}

			@Override
			public MetaList getObjectsPage(String searchText, int page, int size, String domainId) {
				MetaList metaList = StoreUtil.queryMetas(searchText, page, size);
				return metaList;
			}

			// Forwards both arguments unchanged; the Volume, Chapter and Section stores do the
			// same, while stores from code 6 on pass only the id and ignore modelUri.
			@Override
			public Meta getObject(String objectId, String modelUri) {
				Meta meta = StoreUtil.queryMeta(objectId, modelUri);
				return meta;
			}

			@Override
			public void deleteObjects(List<String> objectIds) {

			}

			@Override
			public void deleteObject(String objectId) {

			}
			
		};
		stores.put(2, objStore);
	}
	
	/**
	 * Code 3. Save, paged search and single lookup go to the Volume helpers of StoreUtil, and
	 * lookup takes both id and model URI.
	 */
	private void registerVolumeStore(){
		ObjectStore<Volume, VolumeList> objStore = new ObjectStore<Volume, VolumeList>(){
			@Override
			public void saveObject(Volume ont) {
				StoreUtil.saveVolumeGraph(ont);
			}

			@Override
			public void saveObjects(VolumeList onts) {

			}

			@Override
			public long getObjectsCount(String searchText) {
				return 0;
			}

			@Override
			public VolumeList getObjects(String searchText, String domainId) {
				VolumeList volumeList = new VolumeList();
				return volumeList;
			}

			@Override
			public VolumeList getObjectsPage(String searchText, int page, int size, String domainId) {
				VolumeList volumeList = StoreUtil.queryVolumes(searchText, page, size);
				return volumeList;
			}

			@Override
			public Volume getObject(String objectId, String modelUri) {
				Volume volume = StoreUtil.queryVolume(objectId, modelUri);
				return volume;
			}

			@Override
			public void deleteObjects(List<String> objectIds) {

			}

			@Override
			public void deleteObject(String objectId) {

			}
			
		};
		stores.put(3, objStore);
	}

	
	/**
	 * Code 4, laid out like the Volume store: chapter graphs are saved, searched page by page, and
	 * looked up by id and model URI.
	 */
	private void registerChapterStore(){
		ObjectStore<Chapter, ChapterList> objStore = new ObjectStore<Chapter, ChapterList>(){
			@Override
			public void saveObject(Chapter ont) {
				StoreUtil.saveChapterGraph(ont);
			}

			@Override
			public void saveObjects(ChapterList onts) {

			}

			@Override
			public long getObjectsCount(String searchText) {
				return 0;
			}

			@Override
			public ChapterList getObjects(String searchText, String domainId) {
				ChapterList chapterList = new ChapterList();
				return chapterList;
			}

			@Override
			public ChapterList getObjectsPage(String searchText, int page, int size, String domainId) {
				ChapterList chapterList = StoreUtil.queryChapters(searchText, page, size);
				return chapterList;
			}

			@Override
			public Chapter getObject(String objectId, String modelUri) {
				Chapter chapter = StoreUtil.queryChapter(objectId, modelUri);
				return chapter;
			}

			@Override
			public void deleteObjects(List<String> objectIds) {

			}

			@Override
			public void deleteObject(String objectId) {

			}
			
		};
		stores.put(4, objStore);
	}

	/**
	 * Code 5, the same pattern for sections; getObject forwards modelUri as the earlier stores do.
	 */
	private void registerSectionStore(){
		ObjectStore<Section, SectionList> objStore = new ObjectStore<Section, SectionList>(){
			@Override
			public void saveObject(Section ont) {
				StoreUtil.saveSectionGraph(ont);
			}

			@Override
			public void saveObjects(SectionList onts) {

			}

			@Override
			public long getObjectsCount(String searchText) {
				return 0;
			}

			@Override
			public SectionList getObjects(String searchText, String domainId) {
				SectionList sectionList = new SectionList();
				return sectionList;
			}

			@Override
			public SectionList getObjectsPage(String searchText, int page, int size, String domainId) {
				SectionList sectionList = StoreUtil.querySections(searchText, page, size);
				return sectionList;
			}

			@Override
			public Section getObject(String objectId, String modelUri) {
				Section section = StoreUtil.querySection(objectId, modelUri);
				return section;
			}

			@Override
			public void deleteObjects(List<String> objectIds) {

			}

			@Override
			public void deleteObject(String objectId) {

			}
			
		};
		stores.put(5, objStore);
	}
	
	/**
	 * Code 6. Image lookups use StoreUtil.queryImage with the id only.
	 */
	private void registerImageStore(){
		ObjectStore<Image, ImageList> objStore = new ObjectStore<Image, ImageList>(){
			@Override
			public void saveObject(Image ont) {
				StoreUtil.saveImageGraph(ont);
			}

			@Override
			public void saveObjects(ImageList onts) {

			}

			@Override
			public long getObjectsCount(String searchText) {
				return 0;
			}

			@Override
			public ImageList getObjects(String searchText, String domainId) {
				ImageList imageList = new ImageList();
				return imageList;
			}

			@Override
			public ImageList getObjectsPage(String searchText, int page, int size, String domainId) {
				ImageList imageList = StoreUtil.queryImages(searchText, page, size);
				return imageList;
			}
			// modelUri is dropped here: only objectId reaches StoreUtil, so two calls with the
			// same id and different URIs get the same lookup.
			@Override
			public Image getObject(String objectId, String modelUri) {
				Image image = StoreUtil.queryImage(objectId);
				return image;
			}

			@Override
			public void deleteObjects(List<String> objectIds) {

			}

			@Override
			public void deleteObject(String objectId) {

			}
			
		};
		stores.put(6, objStore);
	}
	
	/**
	 * Code 7. Unlike the other stores, its batch save also forwards, handing the whole list to
	 * StoreUtil.saveHotAreasGraph.
	 */
	private void registerHotAreaStore(){
		ObjectStore<HotArea, HotAreaList> objStore = new ObjectStore<HotArea, HotAreaList>(){
			@Override
			public void saveObject(HotArea ont) {
				StoreUtil.saveHotAreaGraph(ont);
			}

			// The list goes to StoreUtil in one call rather than through a loop over saveObject,
			// so saveHotAreasGraph, not saveHotAreaGraph, decides how each item is handled.
			@Override
			public void saveObjects(HotAreaList onts) {
				StoreUtil.saveHotAreasGraph(onts);
			}
			
			@Override
			public long getObjectsCount(String searchText) {
				return 0;
			}

			@Override
			public HotAreaList getObjects(String searchText, String domainId) {
				HotAreaList hotAreaList = new HotAreaList();
				return hotAreaList;
			}

			@Override
			public HotAreaList getObjectsPage(String searchText, int page, int size, String domainId) {
				// The null start value is replaced at once, so the method returns exactly what
				// queryHotAreas returns.
				HotAreaList hotAreaList = null;
				hotAreaList = StoreUtil.queryHotAreas(searchText, page, size);
				return hotAreaList;
			}

			@Override
			public HotArea getObject(String objectId, String modelUri) {
				HotArea hotArea = StoreUtil.queryHotArea(objectId);
				return hotArea;
			}

			@Override
			public void deleteObjects(List<String> objectIds) {

			}

			@Override
			public void deleteObject(String objectId) {

			}
			
		};
		stores.put(7, objStore);
	}
	
	/**
	 * Code 8. Save, paged search and id-only lookup go to the Video helpers of StoreUtil.
	 */
	private void registerVideoStore(){
		ObjectStore<Video, VideoList> objStore = new ObjectStore<Video, VideoList>(){
			@Override
			public void saveObject(Video ont) {
				StoreUtil.saveVideoGraph(ont);
			}

			@Override
			public void saveObjects(VideoList onts) {

			}

			@Override
			public long getObjectsCount(String searchText) {
				return 0;
			}

			@Override
			public VideoList getObjects(String searchText, String domainId) {
				VideoList videoList = new VideoList();
				return videoList;
			}

			@Override
			public VideoList getObjectsPage(String searchText, int page, int size, String domainId) {
				VideoList videoList = StoreUtil.queryVideos(searchText, page, size);
				return videoList;
			}

			@Override
			public Video getObject(String objectId, String modelUri) {
				Video video = StoreUtil.queryVideo(objectId);
				return video;
			}

			@Override
			public void deleteObjects(List<String> objectIds) {

			}

			@Override
			public void deleteObject(String objectId) {

			}
			
		};
		stores.put(8, objStore);
	}
	
	/**
	 * Code 9 for word marks, the same shape as the Video store: lookup by id alone, and domainId
	 * is not used in paged search.
	 */
	private void registerWordMarkStore(){
		ObjectStore<WordMark, WordMarkList> objStore = new ObjectStore<WordMark, WordMarkList>(){
			@Override
			public void saveObject(WordMark ont) {
				StoreUtil.saveWordMarkGraph(ont);
			}

			@Override
			public void saveObjects(WordMarkList onts) {

			}

			@Override
			public long getObjectsCount(String searchText) {
				return 0;
			}

			@Override
			public WordMarkList getObjects(String searchText, String domainId) {
				WordMarkList wordList = new WordMarkList();
				return wordList;
			}

			@Override
			public WordMarkList getObjectsPage(String searchText, int page, int size, String domainId) {
				WordMarkList wordList = StoreUtil.queryWordMarks(searchText, page, size);
				return wordList;
			}

			@Override
			public WordMark getObject(String objectId, String modelUri) {
				WordMark word = StoreUtil.queryWordMark(objectId);
				return word;
			}

			@Override
			public void deleteObjects(List<String> objectIds) {

			}

			@Override
			public void deleteObject(String objectId) {

			}
			
		};
		stores.put(9, objStore);
	}
	
	/**
	 * Code 10. This is the only store whose unpaged getObjects and paged search both reach
	 * StoreUtil with extra arguments: a domain id for the full list and an xpath for the page.
	 */
	private void registerWordWithSKOSStore(){
		ObjectStore<WordWithSKOS, WordWithSKOSList> objStore = new ObjectStore<WordWithSKOS, WordWithSKOSList>(){
			@Override
			public void saveObject(WordWithSKOS ont) {
				StoreUtil.saveWordWithSKOSGraph(ont);
			}

			@Override
			public void saveObjects(WordWithSKOSList onts) {

			}

			@Override
			public long getObjectsCount(String searchText) {
				return 0;
			}

			// Ignores searchText and returns every word for the given domainId through
			// StoreUtil.queryWordWithSKOSAll.
			@Override
			public WordWithSKOSList getObjects(String searchText, String domainId) {
				WordWithSKOSList wordList = StoreUtil.queryWordWithSKOSAll(domainId);
				return wordList;
			}

			// The fourth parameter, named domainId in every other store, is taken here as an xpath
			// and passed with text, page and size to queryWordWithSKOSsByXpath; a caller using
			// code 10 must put an xpath, not a domain id, in that slot.
			@Override
			public WordWithSKOSList getObjectsPage(String searchText, int page, int size,String xpath) {
				WordWithSKOSList wordList = StoreUtil.queryWordWithSKOSsByXpath(searchText, page, size, xpath);
				return wordList;
			}

			@Override
			public WordWithSKOS getObject(String objectId, String modelUri) {
				WordWithSKOS word = StoreUtil.queryWordWithSKOS(objectId);
				return word;
			}

			@Override
			public void deleteObjects(List<String> objectIds) {

			}

			@Override
			public void deleteObject(String objectId) {

			}
			
		};
		// Key 10; callers reaching this entry must use the xpath form of paged search described
		// above.
		stores.put(10, objStore);
	}
	
	/**
	 * Code 11. Domain graphs are saved, searched page by page with text, page and size, and looked
	 * up by id.
	 */
	private void registerDomainStore(){
		ObjectStore<Domain, DomainList> objStore = new ObjectStore<Domain, DomainList>(){
			@Override
			public void saveObject(Domain ont) {
				StoreUtil.saveDomainGraph(ont);
			}

			@Override
			public void saveObjects(DomainList onts) {

			}

			@Override
			public long getObjectsCount(String searchText) {
				return 0;
			}

			@Override
			public DomainList getObjects(String searchText, String domainId) {
				DomainList domainList = new DomainList();
				return domainList;
			}

			@Override
			public DomainList getObjectsPage(String searchText, int page, int size, String domainId) {
				DomainList domainList = StoreUtil.queryDomains(searchText, page, size);
				return domainList;
			}
			@Override
			public Domain getObject(String objectId, String modelUri) {
				Domain domain = StoreUtil.queryDomain(objectId);
				return domain;
			}

			@Override
			public void deleteObjects(List<String> objectIds) {

			}

			@Override
			public void deleteObject(String objectId) {

			}
			
		};
		stores.put(11, objStore);
	}
	
	/**
	 * Code 12 for questions, with the same delegation as the Domain store.
	 */
	private void registerQuestionStore(){
		ObjectStore<Question, QuestionList> objStore = new ObjectStore<Question, QuestionList>(){
			@Override
			public void saveObject(Question ont) {
				StoreUtil.saveQuestionGraph(ont);
			}

			@Override
			public void saveObjects(QuestionList onts) {

			}

			@Override
			public long getObjectsCount(String searchText) {
				return 0;
			}

			@Override
			public QuestionList getObjects(String searchText, String domainId) {
				QuestionList questionList = new QuestionList();
				return questionList;
			}

			@Override
			public QuestionList getObjectsPage(String searchText, int page, int size, String domainId) {
				QuestionList questionList = StoreUtil.queryQuestions(searchText, page, size);
				return questionList;
			}
			@Override
			public Question getObject(String objectId, String modelUri) {
				Question question = StoreUtil.queryQuestion(objectId);
				return question;
			}

			@Override
			public void deleteObjects(List<String> objectIds) {

			}

			@Override
			public void deleteObject(String objectId) {

			}
			
		};
		stores.put(12, objStore);
	}
	
	/**
	 * Code 13 opens the medicine model group, codes 13 to 17, all registered by the same pattern:
	 * save, paged search without domainId, and lookup by id alone.
	 */
	private void registerMedicineStore(){
		ObjectStore<Medicine, MedicineList> objStore = new ObjectStore<Medicine, MedicineList>(){
			@Override
			public void saveObject(Medicine ont) {
				// Each medical store calls its own StoreUtil save helper, so changing how one type
				// is written touches only that helper.
				StoreUtil.saveMedicineGraph(ont);
			}

			@Override
			public void saveObjects(MedicineList onts) {

			}

			@Override
			public long getObjectsCount(String searchText) {
				return 0;
			}

			@Override
			public MedicineList getObjects(String searchText, String domainId) {
				MedicineList medicineList = new MedicineList();
				return medicineList;
			}

			@Override
			public MedicineList getObjectsPage(String searchText, int page, int size, String domainId) {
				MedicineList medicineList = StoreUtil.queryMedicines(searchText, page, size);
				return medicineList;
			}
			@Override
			public Medicine getObject(String objectId, String modelUri) {
				Medicine medicine = StoreUtil.queryMedicine(objectId);
				return medicine;
			}

			@Override
			public void deleteObjects(List<String> objectIds) {

			}

			@Override
			public void deleteObject(String objectId) {

			}
			
		};
		stores.put(13, objStore);
	}
	
	/**
	 * Code 14; examine records follow the medicine group pattern.
	 */
	private void registerExamineStore(){
		ObjectStore<Examine, ExamineList> objStore = new ObjectStore<Examine, ExamineList>(){
			@Override
			public void saveObject(Examine ont) {
				StoreUtil.saveExamineGraph(ont);
			}

			@Override
			public void saveObjects(ExamineList onts) {

			}

			@Override
			public long getObjectsCount(String searchText) {
				return 0;
			}

			@Override
			public ExamineList getObjects(String searchText, String domainId) {
				ExamineList examineList = new ExamineList();
				return examineList;
			}

			@Override
			public ExamineList getObjectsPage(String searchText, int page, int size, String domainId) {
				ExamineList examineList = StoreUtil.queryExamines(searchText, page, size);
				return examineList;
			}
			@Override
			public Examine getObject(String objectId, String modelUri) {
				Examine examine = StoreUtil.queryExamine(objectId);
				return examine;
			}

			@Override
			public void deleteObjects(List<String> objectIds) {

			}

			@Override
			public void deleteObject(String objectId) {

			}
			
		};
		stores.put(14, objStore);
	}
	
	/**
	 * Code 15 for operations, following the medicine group pattern.
	 */
	private void registerOperationStore(){
		ObjectStore<Operation, OperationList> objStore = new ObjectStore<Operation, OperationList>(){
			@Override
			public void saveObject(Operation ont) {
				StoreUtil.saveOperationGraph(ont);
			}

			@Override
			public void saveObjects(OperationList onts) {

			}

			@Override
			public long getObjectsCount(String searchText) {
				return 0;
			}

			@Override
			public OperationList getObjects(String searchText, String domainId) {
				OperationList operationList = new OperationList();
				return operationList;
			}

			@Override
			public OperationList getObjectsPage(String searchText, int page, int size, String domainId) {
				OperationList operationList = StoreUtil.queryOperations(searchText, page, size);
				return operationList;
			}
			@Override
			public Operation getObject(String objectId, String modelUri) {
				Operation operation = StoreUtil.queryOperation(objectId);
				return operation;
			}

			@Override
			public void deleteObjects(List<String> objectIds) {

			}

			@Override
			public void deleteObject(String objectId) {

			}
			
		};
		stores.put(15, objStore);
	}
	
	/**
	 * Code 16 for semiotic entries, following the same pattern.
	 */
	private void registerSemioticStore(){
		ObjectStore<Semiotic, SemioticList> objStore = new ObjectStore<Semiotic, SemioticList>(){
			@Override
			public void saveObject(Semiotic ont) {
				StoreUtil.saveSemioticGraph(ont);
			}

			@Override
			public void saveObjects(SemioticList onts) {

			}

			@Override
			public long getObjectsCount(String searchText) {
				return 0;
			}

			@Override
			public SemioticList getObjects(String searchText, String domainId) {
				SemioticList semioticList = new SemioticList();
				return semioticList;
			}

			@Override
			public SemioticList getObjectsPage(String searchText, int page, int size, String domainId) {
				SemioticList semioticList = StoreUtil.querySemiotics(searchText, page, size);
				return semioticList;
			}
			@Override
			public Semiotic getObject(String objectId, String modelUri) {
				Semiotic semiotic = StoreUtil.querySemiotic(objectId);
				return semiotic;
			}

			@Override
			public void deleteObjects(List<String> objectIds) {

			}

			@Override
			public void deleteObject(String objectId) {

			}
			
		};
		stores.put(16, objStore);
	}
	
	/**
	 * Code 17, the highest code registered.
	 */
	private void registerDiseaseStore(){
		ObjectStore<Disease, DiseaseList> objStore = new ObjectStore<Disease, DiseaseList>(){
			@Override
			public void saveObject(Disease ont) {
				StoreUtil.saveDiseaseGraph(ont);
			}

			@Override
			public void saveObjects(DiseaseList onts) {

			}

			@Override
			public long getObjectsCount(String searchText) {
				return 0;
			}

			@Override
			public DiseaseList getObjects(String searchText, String domainId) {
				DiseaseList diseaseList = new DiseaseList();
				return diseaseList;
			}

			@Override
			public DiseaseList getObjectsPage(String searchText, int page, int size, String domainId) {
				DiseaseList diseaseList = StoreUtil.queryDiseases(searchText, page, size);
				return diseaseList;
			}
			@Override
			public Disease getObject(String objectId, String modelUri) {
				Disease disease = StoreUtil.queryDisease(objectId);
				return disease;
			}

			@Override
			public void deleteObjects(List<String> objectIds) {

			}

			@Override
			public void deleteObject(String objectId) {

			}
			
		};
		// A store added later needs a code not yet in use, for example 18, so it does not replace
		// this entry.
		stores.put(17, objStore);
	}

	/**
	 * Looks up the store by code, boxing the int to Integer for the map. Codes 1 to 17 return
	 * their store and any other value returns null, so callers must check before use. For example,
	 * getStore(10) gives the word store whose paged search takes an xpath.
	 */
	public IStore getStore(int type){
		return stores.get(type);
	}
}
