/*
 * Builds a registry that maps the integer type codes 1 to 17 to converters between REST transfer
 * objects and ontology model objects for books, metadata, volumes, chapters, sections, images, hot
 * areas, videos, word marks, SKOS words, domains, questions and five medical entities. The
 * constructor runs initConverter, which calls one register method per entity; each creates an
 * anonymous ObjectConverter subclass whose methods forward to matching static ConverterUtil
 * methods, then stores it under a fixed key. Callers take the shared instance from getInstance,
 * look up a converter with getConverter, and call its single or list methods on objects they have
 * already created. The map is written only during construction and read afterwards.
 */
package com.torlenia.semantic.assembler;

import com.torlenia.semantic.rest.dto.Book;
import com.torlenia.semantic.rest.dto.BookList;
import com.torlenia.semantic.rest.dto.Chapter;
import com.torlenia.semantic.rest.dto.ChapterList;
import com.torlenia.semantic.rest.dto.Domain;
import com.torlenia.semantic.rest.dto.DomainList;
import com.torlenia.semantic.rest.dto.HotArea;
import com.torlenia.semantic.rest.dto.HotAreaList;
import com.torlenia.semantic.rest.dto.Image;
import com.torlenia.semantic.rest.dto.ImageList;
import com.torlenia.semantic.rest.dto.Meta;
import com.torlenia.semantic.rest.dto.MetaList;
import com.torlenia.semantic.rest.dto.Question;
import com.torlenia.semantic.rest.dto.QuestionList;
import com.torlenia.semantic.rest.dto.Section;
import com.torlenia.semantic.rest.dto.SectionList;
import com.torlenia.semantic.rest.dto.Video;
import com.torlenia.semantic.rest.dto.VideoList;
import com.torlenia.semantic.rest.dto.Volume;
import com.torlenia.semantic.rest.dto.VolumeList;
import com.torlenia.semantic.rest.dto.WordMark;
import com.torlenia.semantic.rest.dto.WordMarkList;
import com.torlenia.semantic.rest.dto.WordWithSKOS;
import com.torlenia.semantic.rest.dto.WordWithSKOSList;
import com.torlenia.semantic.rest.dto.medicine.Disease;
import com.torlenia.semantic.rest.dto.medicine.DiseaseList;
import com.torlenia.semantic.rest.dto.medicine.Examine;
import com.torlenia.semantic.rest.dto.medicine.ExamineList;
import com.torlenia.semantic.rest.dto.medicine.Medicine;
import com.torlenia.semantic.rest.dto.medicine.MedicineList;
import com.torlenia.semantic.rest.dto.medicine.Operation;
import com.torlenia.semantic.rest.dto.medicine.OperationList;
import com.torlenia.semantic.rest.dto.medicine.Semiotic;
import com.torlenia.semantic.rest.dto.medicine.SemioticList;
import com.torlenia.semantic.util.ConverterUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 对象转换构造器
 */
public class ObjectAssembler {

    /**
     * The JVM initializes this nested class only when getInstance first reads instance, so the
     * shared ObjectAssembler and its converters are built lazily and exactly once; class
     * initialization supplies the locking for concurrent first calls.
     */
    private static class ObjectAssemblerHolder {
        static ObjectAssembler instance = new ObjectAssembler();
    }

    /**
     * Returns the same object on every call. The first call triggers initialization of the holder
     * class and therefore runs initConverter.
     */
    public static ObjectAssembler getInstance() {
        return ObjectAssemblerHolder.instance;
    }

    /**
     * Keyed by the type code that getConverter receives. The values are raw IConverter, so
     * converters with different type arguments can share one map. A put with a key already present
     * would replace the earlier converter without any error, so each register method keeps its own
     * distinct key.
     */
    private Map<Integer, IConverter> converters = new HashMap<Integer, IConverter>();

    /**
     * Every construction fills a separate map with all seventeen converters; getInstance hands out
     * one such object that callers share.
     */
    public ObjectAssembler() {
        initConverter();
    }

    /**
     * 构建转换器
     */
    private void initConverter() {
        // 注册图书转换器
        registerBookConverter();
        // 注册元数据转换器
        registerMetaConverter();
        // 注册册转换器
        registerVolumeConverter();
        // 注册章转换器
        registerChapterConverter();
        // 注册节转换器
        registerSectionConverter();
        // 注册图片转换器
        registerImageConverter();
        // 注册热区转换器
        registerHotAreaConverter();
        // 注册视频转换器
        registerVideoConverter();
        // 注册词转换器
        registerWordMarkConverter();
        // 注册词和标识转换器
        registerWordWithSKOSConverter();
        // 注册领域数据转换器
        registerDomainConverter();
        // 注册试题转换器
        registerQuestionConverter();
        //注册药品转换器
        registerMedicineConverter();
        //注册检查转换器
        registerExamineConverter();
        //注册手术转换器
        registerOperationConverter();
        //注册征象转换器
        registerSemioticConverter();
        //注册疾病转换器
        registerDiseaseConverter();
        
    }

    /**
     * 注册图书转换器
     */
    private void registerBookConverter() {
        // Binds TD, TO, TDL and TOL to the transfer and ontology Book and BookList types. The
        // simple names resolve to the rest.dto imports, so the ontology types must be written
        // fully qualified to avoid a name clash.
        IConverter<Book, com.torlenia.semantic.ontology.model.Book, BookList, com.torlenia.semantic.ontology.model.BookList> bookConverter =
            new ObjectConverter<Book, com.torlenia.semantic.ontology.model.Book, BookList, com.torlenia.semantic.ontology.model.BookList>() {

                // The transfer Book td is the source and the ontology Book to is the target.
                // Nothing is returned, so the caller must create both objects before the call.
                @Override
                public void convertD2O(Book td, com.torlenia.semantic.ontology.model.Book to) {
                    ConverterUtil.convertBookD2O(td, to);
                }

                @Override
                public void convertO2D(com.torlenia.semantic.ontology.model.Book to, Book td) {
                    ConverterUtil.convertBookO2D(to, td);
                }

                @Override
                public void convertDL2OL(BookList tdl, com.torlenia.semantic.ontology.model.BookList tol) {

                }

                // The parameter order is the reverse of convertDL2OL: the ontology list comes
                // first and the transfer list second, matching the O-to-D direction of the name.
                @Override
                public void convertOL2DL(com.torlenia.semantic.ontology.model.BookList tol, BookList tdl) {
                	ConverterUtil.convertBookOL2DL(tol, tdl);
                }
            };
        // Code 1 selects this book converter in getConverter.
        converters.put(1, bookConverter);
    }

    /**
     * 注册元数据转换器
     */
    private void registerMetaConverter() {
        // Same pattern as the book converter, bound to the Meta and MetaList types. The anonymous
        // class declares no fields, so one instance can serve every caller of getConverter(2).
        IConverter<Meta, com.torlenia.semantic.ontology.model.Meta, MetaList, com.torlenia.semantic.ontology.model.MetaList> metaConverter =
            new ObjectConverter<Meta, com.torlenia.semantic.ontology.model.Meta, MetaList, com.torlenia.semantic.ontology.model.MetaList>() {

                @Override
                public void convertD2O(Meta td, com.torlenia.semantic.ontology.model.Meta to) {
                    // Forwards the transfer Meta td and the ontology Meta to unchanged to
                    // ConverterUtil.convertMetaD2O; the fields that are copied are decided there.
                    ConverterUtil.convertMetaD2O(td, to);
                }

                @Override
                public void convertO2D(com.torlenia.semantic.ontology.model.Meta to, Meta td) {
                	ConverterUtil.convertMetaO2D(to, td);
                }

                @Override
                public void convertDL2OL(MetaList tdl, com.torlenia.semantic.ontology.model.MetaList tol) {

                }

                @Override
                public void convertOL2DL(com.torlenia.semantic.ontology.model.MetaList tol, MetaList tdl) {
                	// Converts the whole ontology MetaList tol into the transfer MetaList tdl with
                	// a single ConverterUtil call rather than looping here over convertO2D.
                	ConverterUtil.convertMetaOL2DL(tol, tdl);
                }
            };
        // Code 2 selects the metadata converter.
        converters.put(2, metaConverter);
    }

    /**
     * 注册册转换器
     */
    private void registerVolumeConverter() {
        // Binds the four type parameters to the transfer and ontology Volume and VolumeList types.
        IConverter<Volume, com.torlenia.semantic.ontology.model.Volume, VolumeList, com.torlenia.semantic.ontology.model.VolumeList> volumeConverter =
            new ObjectConverter<Volume, com.torlenia.semantic.ontology.model.Volume, VolumeList, com.torlenia.semantic.ontology.model.VolumeList>() {

                @Override
                public void convertD2O(Volume td, com.torlenia.semantic.ontology.model.Volume to) {
                    ConverterUtil.convertVolumeD2O(td, to);
                }

                @Override
                public void convertO2D(com.torlenia.semantic.ontology.model.Volume to, Volume td) {
                    // The ontology Volume comes first here because the parameter order follows the
                    // conversion direction in the method name.
                    ConverterUtil.convertVolumeO2D(to, td);
                }

                @Override
                public void convertDL2OL(VolumeList tdl, com.torlenia.semantic.ontology.model.VolumeList tol) {
                }

                @Override
                public void convertOL2DL(com.torlenia.semantic.ontology.model.VolumeList tol, VolumeList tdl) {
                	ConverterUtil.convertVolumeOL2DL(tol, tdl);
                }
            };
        // Code 3 selects the volume converter.
        converters.put(3, volumeConverter);
    }

    /**
     * 注册章转换器
     */
    private void registerChapterConverter() {
        // Binds the four type parameters to the Chapter and ChapterList types from both packages.
        IConverter<Chapter, com.torlenia.semantic.ontology.model.Chapter, ChapterList, com.torlenia.semantic.ontology.model.ChapterList> chapterConverter =
            new ObjectConverter<Chapter, com.torlenia.semantic.ontology.model.Chapter, ChapterList, com.torlenia.semantic.ontology.model.ChapterList>() {

                @Override
                public void convertD2O(Chapter td, com.torlenia.semantic.ontology.model.Chapter to) {
                    // Forwards both objects to ConverterUtil.convertChapterD2O. The result reaches
                    // the caller only through the passed objects, since the method is void.
                    ConverterUtil.convertChapterD2O(td, to);
                }

                @Override
                public void convertO2D(com.torlenia.semantic.ontology.model.Chapter to, Chapter td) {
                	ConverterUtil.convertChapterO2D(to, td);
                }

                @Override
                public void convertDL2OL(ChapterList tdl, com.torlenia.semantic.ontology.model.ChapterList tol) {

                }

                @Override
                public void convertOL2DL(com.torlenia.semantic.ontology.model.ChapterList tol, ChapterList tdl) {
                	ConverterUtil.convertChapterOL2DL(tol, tdl);
                }
            };
        // Code 4 selects the chapter converter.
        converters.put(4, chapterConverter);
    }

    /**
     * 注册节转换器
     */
    private void registerSectionConverter() {
        // Binds the four type parameters to the Section and SectionList types from both packages.
        IConverter<Section, com.torlenia.semantic.ontology.model.Section, SectionList, com.torlenia.semantic.ontology.model.SectionList> sectionConverter =
            new ObjectConverter<Section, com.torlenia.semantic.ontology.model.Section, SectionList, com.torlenia.semantic.ontology.model.SectionList>() {

                @Override
                public void convertD2O(Section td, com.torlenia.semantic.ontology.model.Section to) {
                    ConverterUtil.convertSectionD2O(td, to);
                }

                @Override
                public void convertO2D(com.torlenia.semantic.ontology.model.Section to, Section td) {
                	ConverterUtil.convertSectionO2D(to, td);
                }

                @Override
                public void convertDL2OL(SectionList tdl, com.torlenia.semantic.ontology.model.SectionList tol) {

                }

                @Override
                public void convertOL2DL(com.torlenia.semantic.ontology.model.SectionList tol, SectionList tdl) {
                	// Hands the ontology list and the transfer list to ConverterUtil in the order
                	// the interface declares for convertOL2DL.
                	ConverterUtil.convertSectionOL2DL(tol, tdl);
                }
            };
        // Code 5 selects the section converter.
        converters.put(5, sectionConverter);
    }

    /**
     * 注册图片转换器
     */
    private void registerImageConverter() {
        // Binds the four type parameters to the Image and ImageList types from both packages.
        IConverter<Image, com.torlenia.semantic.ontology.model.Image, ImageList, com.torlenia.semantic.ontology.model.ImageList> imageConverter =
            new ObjectConverter<Image, com.torlenia.semantic.ontology.model.Image, ImageList, com.torlenia.semantic.ontology.model.ImageList>() {

                @Override
                public void convertD2O(Image td, com.torlenia.semantic.ontology.model.Image to) {
                    ConverterUtil.convertImageD2O(td, to);
                }

                @Override
                public void convertO2D(com.torlenia.semantic.ontology.model.Image to, Image td) {
                	// Forwards to ConverterUtil.convertImageO2D with the ontology Image as the
                	// first argument, the order ConverterUtil's O2D methods take throughout this
                	// file.
                	ConverterUtil.convertImageO2D(to, td);
                }

                @Override
                public void convertDL2OL(ImageList tdl, com.torlenia.semantic.ontology.model.ImageList tol) {

                }

                @Override
                public void convertOL2DL(com.torlenia.semantic.ontology.model.ImageList tol, ImageList tdl) {
                	ConverterUtil.convertImageOL2DL(tol, tdl);
                }
            };
        // Code 6 selects the image converter.
        converters.put(6, imageConverter);
    }

    /**
     * 注册热区转换器
     */
    private void registerHotAreaConverter() {
        // Binds the four type parameters to the HotArea and HotAreaList types from both packages.
        IConverter<HotArea, com.torlenia.semantic.ontology.model.HotArea, HotAreaList, com.torlenia.semantic.ontology.model.HotAreaList> hotAreaConverter =
            new ObjectConverter<HotArea, com.torlenia.semantic.ontology.model.HotArea, HotAreaList, com.torlenia.semantic.ontology.model.HotAreaList>() {

                @Override
                public void convertD2O(HotArea td, com.torlenia.semantic.ontology.model.HotArea to) {
                    // Forwards the transfer HotArea and the ontology HotArea to
                    // ConverterUtil.convertHotAreaD2O.
                    ConverterUtil.convertHotAreaD2O(td, to);

                }

                @Override
                public void convertO2D(com.torlenia.semantic.ontology.model.HotArea to, HotArea td) {
                	ConverterUtil.convertHotAreaO2D(to, td);
                }

                @Override
                public void convertDL2OL(HotAreaList tdl, com.torlenia.semantic.ontology.model.HotAreaList tol) {
                	// Converts a transfer HotAreaList tdl into an ontology HotAreaList tol through
                	// ConverterUtil.convertHotAreaDL2OL. The transfer list comes first, the mirror
                	// of convertOL2DL's order below.
                	ConverterUtil.convertHotAreaDL2OL(tdl, tol);
                }

                @Override
                public void convertOL2DL(com.torlenia.semantic.ontology.model.HotAreaList tol, HotAreaList tdl) {
                	ConverterUtil.convertHotAreaOL2DL(tol, tdl);
                }
            };
        // Code 7 selects the hot area converter. For example,
        // getConverter(7).convertDL2OL(dtoList, ontologyList) reaches convertHotAreaDL2OL.
        converters.put(7, hotAreaConverter);
    }

    /**
     * 注册视频转换器
     */
    private void registerVideoConverter() {
        // Binds the four type parameters to the Video and VideoList types from both packages.
        IConverter<Video, com.torlenia.semantic.ontology.model.Video, VideoList, com.torlenia.semantic.ontology.model.VideoList> videoConverter =
            new ObjectConverter<Video, com.torlenia.semantic.ontology.model.Video, VideoList, com.torlenia.semantic.ontology.model.VideoList>() {

                @Override
                public void convertD2O(Video td, com.torlenia.semantic.ontology.model.Video to) {
                    ConverterUtil.convertVideoD2O(td, to);

                }

                @Override
                public void convertO2D(com.torlenia.semantic.ontology.model.Video to, Video td) {
                	ConverterUtil.convertVideoO2D(to, td);
                }

                @Override
                public void convertDL2OL(VideoList tdl, com.torlenia.semantic.ontology.model.VideoList tol) {

                }

                @Override
                public void convertOL2DL(com.torlenia.semantic.ontology.model.VideoList tol, VideoList tdl) {
                	// Passes the whole ontology VideoList into the transfer VideoList through one
                	// ConverterUtil call.
                	ConverterUtil.convertVideoOL2DL(tol, tdl);
                }
            };
        // Code 8 selects the video converter.
        converters.put(8, videoConverter);
    }

    /**
     * 注册词标识转换器
     */
    private void registerWordMarkConverter() {
        // Binds the four type parameters to the WordMark and WordMarkList types from both
        // packages.
        IConverter<WordMark, com.torlenia.semantic.ontology.model.WordMark, WordMarkList, com.torlenia.semantic.ontology.model.WordMarkList> wordMarkConverter =
            new ObjectConverter<WordMark, com.torlenia.semantic.ontology.model.WordMark, WordMarkList, com.torlenia.semantic.ontology.model.WordMarkList>() {

                @Override
                public void convertD2O(WordMark td, com.torlenia.semantic.ontology.model.WordMark to) {
                    ConverterUtil.convertWordMarkD2O(td, to);

                }

                @Override
                public void convertO2D(com.torlenia.semantic.ontology.model.WordMark to, WordMark td) {
                    // Forwards the ontology WordMark and the transfer WordMark, in that order, to
                    // ConverterUtil.convertWordMarkO2D.
                    ConverterUtil.convertWordMarkO2D(to, td);
                }

                @Override
                public void convertDL2OL(WordMarkList tdl, com.torlenia.semantic.ontology.model.WordMarkList tol) {

                }

                @Override
                public void convertOL2DL(com.torlenia.semantic.ontology.model.WordMarkList tol, WordMarkList tdl) {
                	ConverterUtil.convertWordMarkOL2DL(tol, tdl);
                }
            };
        // Code 9 selects the word mark converter.
        converters.put(9, wordMarkConverter);
    }

    /**
     * 注册词和标识转换器
     */
    private void registerWordWithSKOSConverter() {
        // Binds the four type parameters to the WordWithSKOS and WordWithSKOSList types, each
        // written twice in full because both packages use the same simple names.
        IConverter<WordWithSKOS, com.torlenia.semantic.ontology.model.WordWithSKOS, 
        WordWithSKOSList, com.torlenia.semantic.ontology.model.WordWithSKOSList> wordWithSKosConverter =
            new ObjectConverter<WordWithSKOS, com.torlenia.semantic.ontology.model.WordWithSKOS, 
            WordWithSKOSList, com.torlenia.semantic.ontology.model.WordWithSKOSList>() {

                @Override
                public void convertD2O(WordWithSKOS td, com.torlenia.semantic.ontology.model.WordWithSKOS to) {
                    // Forwards to ConverterUtil.convertWordWithSKOSD2O with the transfer object as
                    // the source.
                    ConverterUtil.convertWordWithSKOSD2O(td, to);
                }

                @Override
                public void convertO2D(com.torlenia.semantic.ontology.model.WordWithSKOS to, WordWithSKOS td) {
                	ConverterUtil.convertWordWithSKOSO2D(to, td);
                }

                @Override
                public void convertDL2OL(WordWithSKOSList tdl, com.torlenia.semantic.ontology.model.WordWithSKOSList tol) {

                }

                @Override
                public void convertOL2DL(com.torlenia.semantic.ontology.model.WordWithSKOSList tol,
                    WordWithSKOSList tdl) {
                	ConverterUtil.convertWordWithSKOSOL2DL(tol, tdl);
                }
            };
        // Code 10 selects the WordWithSKOS converter.
        converters.put(10, wordWithSKosConverter);
    }
    /**
     * 注册领域数据转换器
     */
    private void registerDomainConverter() {
        // Binds the four type parameters to the Domain and DomainList types from both packages.
        IConverter<Domain, com.torlenia.semantic.ontology.model.Domain, DomainList, 
        com.torlenia.semantic.ontology.model.DomainList> domainConverter =
            new ObjectConverter<Domain, com.torlenia.semantic.ontology.model.Domain, DomainList, 
            com.torlenia.semantic.ontology.model.DomainList>() {

                @Override
                public void convertD2O(Domain td, com.torlenia.semantic.ontology.model.Domain to) {
                    ConverterUtil.convertDomainD2O(td, to);
                }

                @Override
                public void convertO2D(com.torlenia.semantic.ontology.model.Domain to, Domain td) {
                	ConverterUtil.convertDomainO2D(to, td);
                }

                @Override
                public void convertDL2OL(DomainList tdl, com.torlenia.semantic.ontology.model.DomainList tol) {

                }

                @Override
                public void convertOL2DL(com.torlenia.semantic.ontology.model.DomainList tol,
                    DomainList tdl) {
                	// Converts the ontology DomainList into the transfer DomainList with one
                	// ConverterUtil call.
                	ConverterUtil.convertDomainOL2DL(tol, tdl);
                }
            };
        // Code 11 selects the domain converter.
        converters.put(11, domainConverter);
    }
    /**
     * 注册试题转换器
     */
    private void registerQuestionConverter(){
        // Binds the four type parameters to the Question and QuestionList types from both
        // packages.
        IConverter<Question, com.torlenia.semantic.ontology.model.Question, QuestionList,com.torlenia.semantic.ontology.model.QuestionList> questionConverter =
            new ObjectConverter<Question, com.torlenia.semantic.ontology.model.Question, QuestionList, com.torlenia.semantic.ontology.model.QuestionList>() {

                @Override
                public void convertD2O(Question td, com.torlenia.semantic.ontology.model.Question to) {
                    // Forwards the transfer Question and the ontology Question to
                    // ConverterUtil.convertQuestionD2O.
                    ConverterUtil.convertQuestionD2O(td, to);

                }

                @Override
                public void convertO2D(com.torlenia.semantic.ontology.model.Question to, Question td) {
                    ConverterUtil.convertQuestionO2D(to, td);
                }

                @Override
                public void convertDL2OL(QuestionList tdl, com.torlenia.semantic.ontology.model.QuestionList tol) {

                }

                @Override
                public void convertOL2DL(com.torlenia.semantic.ontology.model.QuestionList tol, QuestionList tdl) {
                	ConverterUtil.convertQuestionOL2DL(tol, tdl);
                }
            };
        // Code 12 selects the question converter.
        converters.put(12, questionConverter);
    }
    /**
     * 注册药品转换器
     */
private void registerMedicineConverter(){
	// Unlike codes 1 to 12, the ontology side of this entry comes from the ontology.model.medicine
	// package, and the transfer side from rest.dto.medicine.
	IConverter<Medicine, com.torlenia.semantic.ontology.model.medicine.Medicine, MedicineList,
	com.torlenia.semantic.ontology.model.medicine.MedicineList> medicineConvter=
			new ObjectConverter<Medicine, com.torlenia.semantic.ontology.model.medicine.Medicine, MedicineList, com.torlenia.semantic.ontology.model.medicine.MedicineList>(){
				@Override
				public void convertD2O(Medicine td, com.torlenia.semantic.ontology.model.medicine.Medicine to) {
					// Forwards the transfer Medicine and the ontology Medicine to
					// ConverterUtil.convertMedicineD2O.
					ConverterUtil.convertMedicineD2O(td,to);
				}

				@Override
				public void convertO2D(com.torlenia.semantic.ontology.model.medicine.Medicine to, Medicine td) {
					// Forwards the ontology Medicine and the transfer Medicine, in direction
					// order, to ConverterUtil.convertMedicineO2D.
					ConverterUtil.convertMedicineO2D(to, td);
				}

				@Override
				public void convertDL2OL(MedicineList tdl,
						com.torlenia.semantic.ontology.model.medicine.MedicineList tol) {
				}

				@Override
				public void convertOL2DL(com.torlenia.semantic.ontology.model.medicine.MedicineList tol,
						MedicineList tdl) {
				}
		};
		// Code 13 selects the medicine converter.
		converters.put(13, medicineConvter);
}
/**
 * 注册检查转换器
 */
private void registerExamineConverter(){
	// Binds the four type parameters to the Examine and ExamineList types from the two medicine
	// packages.
	IConverter<Examine, com.torlenia.semantic.ontology.model.medicine.Examine, ExamineList,
	com.torlenia.semantic.ontology.model.medicine.ExamineList> examineConverter=
			new ObjectConverter<Examine, com.torlenia.semantic.ontology.model.medicine.Examine, 
			ExamineList, com.torlenia.semantic.ontology.model.medicine.ExamineList>(){  
				@Override
				public void convertD2O(Examine td, com.torlenia.semantic.ontology.model.medicine.Examine to) {
					// Forwards both objects to ConverterUtil.convertExamineD2O with the transfer
					// object first.
					ConverterUtil.convertExamineD2O(td, to);
				}

				@Override
				public void convertO2D(com.torlenia.semantic.ontology.model.medicine.Examine to, Examine td) {
					ConverterUtil.convertExamineO2D(to, td);
				}

				@Override
				public void convertDL2OL(ExamineList tdl,
						com.torlenia.semantic.ontology.model.medicine.ExamineList tol) {
				}

				@Override
				public void convertOL2DL(com.torlenia.semantic.ontology.model.medicine.ExamineList tol,
						ExamineList tdl) {
				}
		};
		// Code 14 selects the examine converter.
		converters.put(14, examineConverter);
}
/**
 * 注册手术转换器
 */
private void registerOperationConverter(){
	// Binds the four type parameters to the Operation and OperationList types from the two
	// medicine packages.
	IConverter<Operation, com.torlenia.semantic.ontology.model.medicine.Operation, OperationList,
	com.torlenia.semantic.ontology.model.medicine.OperationList> operationConverter=
			new ObjectConverter<Operation, com.torlenia.semantic.ontology.model.medicine.Operation, 
			OperationList, com.torlenia.semantic.ontology.model.medicine.OperationList>(){
				@Override
				public void convertD2O(Operation td, com.torlenia.semantic.ontology.model.medicine.Operation to) {
					ConverterUtil.convertOperationD2O(td, to);
				}

				@Override
				public void convertO2D(com.torlenia.semantic.ontology.model.medicine.Operation to, Operation td) {
					// Forwards to ConverterUtil.convertOperationO2D with the ontology Operation as
					// the source.
					ConverterUtil.convertOperationO2D(to, td);
				}

				@Override
				public void convertDL2OL(OperationList tdl,
						com.torlenia.semantic.ontology.model.medicine.OperationList tol) {
				}

				@Override
				public void convertOL2DL(com.torlenia.semantic.ontology.model.medicine.OperationList tol,
						OperationList tdl) {
				}
		};
		// Code 15 selects the operation converter.
		converters.put(15, operationConverter);
}/**
 * 注册征象转换器
 */
private void registerSemioticConverter(){
	// Binds the four type parameters to the Semiotic and SemioticList types from the two medicine
	// packages.
	IConverter<Semiotic, com.torlenia.semantic.ontology.model.medicine.Semiotic, SemioticList,
	com.torlenia.semantic.ontology.model.medicine.SemioticList> semioticConverter=
			new ObjectConverter<Semiotic, com.torlenia.semantic.ontology.model.medicine.Semiotic, 
			SemioticList, com.torlenia.semantic.ontology.model.medicine.SemioticList>(){
				@Override
				public void convertD2O(Semiotic td, com.torlenia.semantic.ontology.model.medicine.Semiotic to) {
					// Forwards the transfer Semiotic and the ontology Semiotic to
					// ConverterUtil.convertSemioticD2O.
					ConverterUtil.convertSemioticD2O(td, to);
				}

				@Override
				public void convertO2D(com.torlenia.semantic.ontology.model.medicine.Semiotic to, Semiotic td) {
					ConverterUtil.convertSemioticO2D(to, td);
				}

				@Override
				public void convertDL2OL(SemioticList tdl,
						com.torlenia.semantic.ontology.model.medicine.SemioticList tol) {
				}

				@Override
				public void convertOL2DL(com.torlenia.semantic.ontology.model.medicine.SemioticList tol,
						SemioticList tdl) {
				}
		};
		// Code 16 selects the semiotic converter.
		converters.put(16, semioticConverter);
}
/**
 * 注册疾病转换器
 */
private void registerDiseaseConverter(){
	// Binds the four type parameters to the Disease and DiseaseList types from the two medicine
	// packages.
	IConverter<Disease, com.torlenia.semantic.ontology.model.medicine.Disease, DiseaseList,
	com.torlenia.semantic.ontology.model.medicine.DiseaseList> diseaseConverter =
			new ObjectConverter<Disease, com.torlenia.semantic.ontology.model.medicine.Disease, 
			DiseaseList, com.torlenia.semantic.ontology.model.medicine.DiseaseList>(){

				@Override
				public void convertD2O(Disease td, com.torlenia.semantic.ontology.model.medicine.Disease to) {
					ConverterUtil.convertDiseaseD2O(td, to);
				}

				@Override
				public void convertO2D(com.torlenia.semantic.ontology.model.medicine.Disease to, Disease td) {
					// Forwards the ontology Disease and the transfer Disease to
					// ConverterUtil.convertDiseaseO2D.
					ConverterUtil.convertDiseaseO2D(to, td);
				}

				@Override
				public void convertDL2OL(DiseaseList tdl,
						com.torlenia.semantic.ontology.model.medicine.DiseaseList tol) {
				}

				@Override
				public void convertOL2DL(com.torlenia.semantic.ontology.model.medicine.DiseaseList tol,
						DiseaseList tdl) {
					// Converts the ontology DiseaseList into the transfer DiseaseList through
					// ConverterUtil.convertDiseaseOL2DL.
					ConverterUtil.convertDiseaseOL2DL(tol, tdl);
				}
		};
		// Code 17 selects the disease converter and is the highest key that initConverter
		// registers.
		converters.put(17, diseaseConverter);
}
    /**
     * The result is a raw IConverter, so calls on it compile with any argument types and are
     * unchecked. Arguments that do not match the registered entry, such as a Book passed to the
     * converter at code 7, fail at runtime with ClassCastException in the generated bridge method.
     */
    public IConverter getConverter(int type) {
        // The int is autoboxed to Integer for the lookup. Any code without an entry, such as 0 or
        // 18, makes HashMap.get return null, so callers must check the result before using it.
        return converters.get(type);
    }
}
