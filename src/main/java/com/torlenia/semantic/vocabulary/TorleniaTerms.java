package com.torlenia.semantic.vocabulary;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.Resource;

/**
 * Terms of the structure namespace, each created once as a static field. The class terms (Book,
 * Volume, Section, Image, Question and the medical ones) are made with createProperty like the
 * properties. A Jena Property is also a Resource, so they can still stand where a class or subject
 * is expected. Every term lives in BS_NS, including id, uri, about, type and Domain. So type here
 * is not rdf:type and about is not rdf:about, and statements written with one are not found by the
 * other.
 */
public class TorleniaTerms
{
    protected static final String toURI(String localname) {
        return BS_NS + localname;
    }
    
    /**
     * This must stay above every term field. Static initialisers run in textual order, so a term
     * created before this line would call createProperty on null. The model only creates the term
     * objects; no statement is ever added to it.
     */
    private static Model m_model = ModelFactory.createDefaultModel();
    
    /** <p>The namespace of the vocabulary as a string</p> */
    public static final String BS_NS  = "http://www.torlenia.com/structure#";
    /**
     * The namespace itself as a resource, with its URI ending in '#'. It is not built by toURI and
     * is not one of the terms.
     */
    public static final Resource NAMESPACE  = m_model.createResource(BS_NS);
    
    /** <p>Class Book: Represent the source document.</p> */
    public static final Property Book         = m_model.createProperty(toURI("Book"));

    /** <p>Class Metadata: Represent the information of one file resource.</p> */
    public static final Property Meta          = m_model.createProperty(toURI("Meta"));
    
    /** <p>Class Volume: Represent a volume of a Source.</p> */
    public static final Property Volume         = m_model.createProperty(toURI("Volume"));
         
    /** <p>Class Chapter: Represent a chapter of a volume.</p> */
    public static final Property Chapter        = m_model.createProperty(toURI("Chapter"));
    
    /** <p>Class Section: Represent a section of a chapter.</p> */
    public static final Property Section              = m_model.createProperty(toURI("Section"));
    
    /** <p>Class Image: Represent the image as part of the Source.</p> */
    public static final Property Image  = m_model.createProperty(toURI("Image"));
    
    /** <p>Class HotArea: Represent the interest area in the image.</p> */
    public static final Property HotArea    = m_model.createProperty(toURI("HotArea"));
    
    /** <p>Class Video: Represent the Video as part of the Source.</p> */
    public static final Property Video      = m_model.createProperty(toURI("Video"));
    
    /** <p>Class Word: Represent the specific content in a Section.</p> */
    public static final Property Word       = m_model.createProperty(toURI("Word"));
    
    /** <p>Class Question: Represent an orientation of the content in the Source.</p> */
    public static final Property Question    = m_model.createProperty(toURI("Question"));
    
    /** <p>Property id: Denotes the id of object.</p> */
    public static final Property id           = m_model.createProperty(toURI("id"));
    
    /** <p>Property name: Denotes the name of object.</p> */
    public static final Property name         = m_model.createProperty(toURI("name"));
    
    /** <p>Property uri: Denotes the uri of object.</p> */
    public static final Property uri          = m_model.createProperty(toURI("uri"));
    
    /** <p>Property about: Denotes the about of object.</p> */
    public static final Property about          = m_model.createProperty(toURI("about"));
    
    /** <p>Property level: Denotes the level of object.</p> */
    public static final Property level          = m_model.createProperty(toURI("level"));
    
    /** <p>Property playOrder: Denotes the playOrder of object.</p> */
    public static final Property playOrder    = m_model.createProperty(toURI("playOrder"));
    
    /** <p>Property parent: Denotes the parent of object.</p> */
    public static final Property parent        = m_model.createProperty(toURI("parent"));
    
    /** <p>Property child: Denotes the child of object.</p> */
    public static final Property child        = m_model.createProperty(toURI("child"));
    
    /** <p>Property start: Denotes the start of object.</p> */
    public static final Property start        = m_model.createProperty(toURI("start"));
    
    /** <p>Property end: Denotes the end of object.</p> */
    public static final Property end        = m_model.createProperty(toURI("end"));
    
    /** <p>Property xpath: Denotes the xpath of object.</p> */
    public static final Property xpath        = m_model.createProperty(toURI("xpath"));
    
    /** <p>Property posX: Denotes the posX of object.</p> */
    public static final Property posX        = m_model.createProperty(toURI("posX"));
    
    /** <p>Property posY: Denotes the posY of object.</p> */
    public static final Property posY        = m_model.createProperty(toURI("posY"));
    
    /** <p>Property width: Denotes the width of object.</p> */
    public static final Property width        = m_model.createProperty(toURI("width"));
    
    /** <p>Property height: Denotes the height of object.</p> */
    public static final Property height        = m_model.createProperty(toURI("height"));
    
    /** <p>Property comment: Denotes the comment of object.</p> */
    public static final Property comment    = m_model.createProperty(toURI("comment"));
    
    /** <p>Property keywords: Denotes the keywords of object.</p> */
    public static final Property keywords    = m_model.createProperty(toURI("keywords"));
    
    /** <p>Property playingAllTime: Denotes the playingAllTime of object.</p> */
    public static final Property playingAllTime    = m_model.createProperty(toURI("playingAllTime"));
    
    /** <p>Property playingStartTime: Denotes the playingStartTime of object.</p> */
    public static final Property playingStartTime    = m_model.createProperty(toURI("playingStartTime"));
    
    /** <p>Property bitrateSize: Denotes the bitrateSize of object.</p> */
    public static final Property bitrateSize    = m_model.createProperty(toURI("bitrateSize"));
    
    /** <p>Property codeFormat: Denotes the codeFormat of object.</p> */
    public static final Property codeFormat    = m_model.createProperty(toURI("codeFormat"));
    
    /** <p>Property videoFormat: Denotes the videoFormat of object.</p> */
    public static final Property videoFormat    = m_model.createProperty(toURI("videoFormat"));
    
    /** <p>Property resolution: Denotes the resolution of object.</p> */
    public static final Property resolution    = m_model.createProperty(toURI("resolution"));
    
    /** <p>Property audioCoding: Denotes the audioCoding of object.</p> */
    public static final Property audioCoding    = m_model.createProperty(toURI("audioCoding"));
    
    /** <p>Property audioFrequency: Denotes the audioFrequency of object.</p> */
    public static final Property audioFrequency    = m_model.createProperty(toURI("audioFrequency"));
    
    /** <p>Property nativePlace: Denotes the nativePlace of object.</p> */
    public static final Property nativePlace    = m_model.createProperty(toURI("nativePlace"));
    
    /** <p>Property eType: Denotes the entity type of object.</p> */
    public static final Property eType    = m_model.createProperty(toURI("eType"));
    
    /** <p>Property wType: Denotes the word type of object.</p> */
    public static final Property wType    = m_model.createProperty(toURI("wType"));
    
    /** <p>Property sentence: Denotes the sentence of object.</p> */
    public static final Property sentence    = m_model.createProperty(toURI("sentence"));
    
    /** <p>Property speech: Denotes the speech of object.</p> */
    public static final Property speech    = m_model.createProperty(toURI("speech"));
    
    /** <p>Property selectedText: Denotes the selectedText of object.</p> */
    public static final Property selectedText    = m_model.createProperty(toURI("selectedText"));
    
    /** <p>Property entityLabel: Denotes the entityLabel of object.</p> */
    public static final Property entityLabel    = m_model.createProperty(toURI("entityLabel"));
    
    /** <p>Property entityReference: Denotes the entityReference of object.</p> */
    public static final Property entityReference    = m_model.createProperty(toURI("entityReference"));
    
    /** <p>Property extractedFrom: Denotes the extractedFrom of object.</p> */
    public static final Property extractedFrom    = m_model.createProperty(toURI("extractedFrom"));
    
    /** <p>Property isPartOf: Denotes the isPartOf of object.</p> */
    public static final Property isPartOf    = m_model.createProperty(toURI("isPartOf"));
    
    /** <p>Property contain: Denotes the contain of object.</p> */
    public static final Property contain    = m_model.createProperty(toURI("contain"));
    
    /** <p>Property depend: Denotes the depend of object.</p> */
    public static final Property depend    = m_model.createProperty(toURI("depend"));
    
    /** <p>Property Domain: Denotes the Domain of object.</p> */
    public static final Property Domain    = m_model.createProperty(toURI("Domain"));
    
    /** <p>Property text: Denotes the text of object.</p> */
    public static final Property text    = m_model.createProperty(toURI("text"));
    
    /** <p>Property context: Denotes the context  of object.</p> */
    public static final Property context    = m_model.createProperty(toURI("context"));
    
    /** <p>Property type: Denotes the type  of object.</p> */
    public static final Property type    = m_model.createProperty(toURI("type"));
    
    /** <p>Property MedicalScience: Denotes the MedicalScience of object.</p> */
    public static final Property MedicalScience                = m_model.createProperty(toURI("MedicalScience"));
    
    /** <p>Property Medicine: Denotes the Medicine of object.</p> */
    public static final Property Medicine                = m_model.createProperty(toURI("Medicine"));
    
    /** <p>Property Examine: Denotes the Examine of object.</p> */
    public static final Property Examine                = m_model.createProperty(toURI("Examine"));
    
    /** <p>Property Operation: Denotes the Operation of object.</p> */
    public static final Property Operation                = m_model.createProperty(toURI("Operation"));
    
    /** <p>Property Semiotic: Denotes the Semiotic of object.</p> */
    public static final Property Semiotic                = m_model.createProperty(toURI("Semiotic"));
    
    /** <p>Property Disease: Denotes the Disease of object.</p> */
    public static final Property Disease                = m_model.createProperty(toURI("Disease"));
    
    /** <p>Property indication: Denotes the indication of object.</p> */
    public static final Property indication                = m_model.createProperty(toURI("indication"));
    
    /** <p>Property principle: Denotes the principle of object.</p> */
    public static final Property principle                = m_model.createProperty(toURI("principle"));
    
    /** <p>Property sideEffect: Denotes the sideEffect of object.</p> */
    public static final Property sideEffect                = m_model.createProperty(toURI("sideEffect"));
    
    /** <p>Property restriction: Denotes the restriction of object.</p> */
    public static final Property restriction                = m_model.createProperty(toURI("restriction"));
    
    /** <p>Property step: Denotes the step of object.</p> */
    public static final Property step                = m_model.createProperty(toURI("step"));
    
    /** <p>Property notice: Denotes the notice of object.</p> */
    public static final Property notice                = m_model.createProperty(toURI("notice"));
    
    /** <p>Property cause: Denotes the cause of object.</p> */
    public static final Property cause                = m_model.createProperty(toURI("cause"));
    
    /** <p>Property treatment: Denotes the treatment of object.</p> */
    public static final Property treatment                = m_model.createProperty(toURI("treatment"));
    
    /** <p>Property clinicalFeature: Denotes the clinicalFeature of object.</p> */
    public static final Property clinicalFeature                = m_model.createProperty(toURI("clinicalFeature"));
    
    /** <p>Property modified_time: Denotes the modified time of semantic model.</p> */
    public static final Property modified_time                = m_model.createProperty(toURI("modified_time"));
    
    
    
    /**
     * Every member is static, so an instance holds no state of its own.
     */
    public TorleniaTerms()
    {
        super();
    }
    
    /**
     * Prints one term so the URI built by toURI can be checked by eye. It ignores its arguments
     * and changes nothing.
     */
    public static void main (String args[])
    {
    	System.out.println(Section.toString());
    }
}
