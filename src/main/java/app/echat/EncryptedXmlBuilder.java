/*
 * Converts a parameter map into an XML document with root element "xml", pretty-prints it, and
 * returns that text encrypted by AesUtils with the given key and IV. Any exception while building,
 * writing or encrypting is logged, and the method then returns null, so callers must handle a null
 * result.
 */
package app.echat;

import android.util.Log;

import app.util.CommonUtils;

import com.galviza.palmpay.echat.aes.AesUtils;

import java.io.StringWriter;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

public class EncryptedXmlBuilder {

    public static String buildEncryptedXml(Map<String, Object> params,
                                           String aesKey,
                                           String aesIv) {
        try {
            Document doc = DocumentHelper.createDocument();
            Element element = DocumentHelper.createElement("xml");
            doc.add(element);
            CommonUtils.mapToXml(params, element);
            // Pretty-printing adds indentation and line breaks, and these become part of the
            // encrypted text.
            OutputFormat xmlFormat = OutputFormat.createPrettyPrint();
            StringWriter sw = new StringWriter();
            XMLWriter xw = new XMLWriter(sw, xmlFormat);
            xw.write(doc);
            // The writer is closed before reading the StringWriter so all buffered output is
            // already in it.
            xw.close();
            String xml = sw.toString();
            AesUtils aesUtils = new AesUtils(aesKey, aesIv);
            return aesUtils.encrypt(xml);
        } catch (Exception e) {
            Log.e("e", "create2MetaData: ", e);
            return null;
        }
    }
}
