/*
 * Describes one flight with its route, dates and the fares for three cabin classes, all kept as
 * strings. parseSelf fills the fields from the child elements of an XML node: it first collects
 * each child's name and text into a map, then reads twelve fixed keys. pid is set only through its
 * setter, and the other methods are plain accessors.
 */
package com.huawei.ott.facade.entity.content;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Flight
{
    private static final long serialVersionUID = 6472830236795192558L;
    private String pid;
    private String mStrAirline;
    private String mStrDeparturedate;
    private String mStrArrivaldate;
    /**
     * The option and price strings for each cabin class are stored as given. No number parsing or
     * currency handling happens in this class.
     */
    private String mStrBusinessclassoption;
    private String mStrBusinessclassprice;
    private String mStrEconomyclassoption;
    private String mStrEconomyclassprice;
    private String mStrFirstclassoption;
    private String mStrFirstclassprice;
    private String mStrFlightnumber;
    private String mStrFrom;
    /**
     * The route endpoints are read from the from and to elements and kept as plain text with no
     * validation.
     */
    private String mStrTo;

    public String getPid()
    {
        return pid;
    }

    public void setPid(String pid)
    {
        this.pid = pid;
    }

    public String getmStrAirline()
    {
        return mStrAirline;
    }

    public String getmStrDeparturedate()
    {
        return mStrDeparturedate;
    }

    public String getmStrArrivaldate()
    {
        return mStrArrivaldate;
    }

    public String getmStrBusinessclassoption()
    {
        return mStrBusinessclassoption;
    }

    public String getmStrBusinessclassprice()
    {
        return mStrBusinessclassprice;
    }

    public String getmStrEconomyclassoption()
    {
        return mStrEconomyclassoption;
    }

    public String getmStrEconomyclassprice()
    {
        return mStrEconomyclassprice;
    }

    public String getmStrFirstclassoption()
    {
        return mStrFirstclassoption;
    }

    public String getmStrFirstclassprice()
    {
        return mStrFirstclassprice;
    }

    public String getmStrFlightnumber()
    {
        return mStrFlightnumber;
    }

    public String getmStrFrom()
    {
        return mStrFrom;
    }

    public String getmStrTo()
    {
        return mStrTo;
    }

    public void setmStrAirline(String mStrAirline)
    {
        this.mStrAirline = mStrAirline;
    }

    public void setmStrDeparturedate(String mStrDeparturedate)
    {
        this.mStrDeparturedate = mStrDeparturedate;
    }

    public void setmStrArrivaldate(String mStrArrivaldate)
    {
        this.mStrArrivaldate = mStrArrivaldate;
    }

    public void setmStrBusinessclassoption(String mStrBusinessclassoption)
    {
        this.mStrBusinessclassoption = mStrBusinessclassoption;
    }

    public void setmStrBusinessclassprice(String mStrBusinessclassprice)
    {
        this.mStrBusinessclassprice = mStrBusinessclassprice;
    }

    public void setmStrEconomyclassoption(String mStrEconomyclassoption)
    {
        this.mStrEconomyclassoption = mStrEconomyclassoption;
    }

    public void setmStrEconomyclassprice(String mStrEconomyclassprice)
    {
        this.mStrEconomyclassprice = mStrEconomyclassprice;
    }

    public void setmStrFirstclassoption(String mStrFirstclassoption)
    {
        this.mStrFirstclassoption = mStrFirstclassoption;
    }

    public void setmStrFirstclassprice(String mStrFirstclassprice)
    {
        this.mStrFirstclassprice = mStrFirstclassprice;
    }

    public void setmStrFlightnumber(String mStrFlightnumber)
    {
        this.mStrFlightnumber = mStrFlightnumber;
    }

    public void setmStrFrom(String mStrFrom)
    {
        this.mStrFrom = mStrFrom;
    }

    public void setmStrTo(String mStrTo)
    {
        this.mStrTo = mStrTo;
    }

    /**
     * Reads only direct children of the node. getTextContent of each child still returns the
     * joined text of all its own descendants, so nested markup is flattened into one string.
     */
    public void parseSelf(Node node)
    {
        HashMap<String, String> paraValueMap = new HashMap<String, String>();
        NodeList childrenNodeList = node.getChildNodes();
        for (int i = 0; i < childrenNodeList.getLength(); i++)
        {
            Node childNode = childrenNodeList.item(i);
            // Keys are the exact node names, so matching is case-sensitive, and a prefixed name
            // such as f:airline is not found. When a name repeats, the later child's text replaces
            // the earlier one. Text nodes between elements are stored under #text, which is never
            // read.
            paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
        }
        // Every field is reassigned, so a field whose element is absent becomes null even if it
        // held a value before. For example, a node with only airline and from children sets
        // departuredate, all six fare fields and the rest to null. pid is not touched.
        this.mStrAirline = paraValueMap.get("airline");
        this.mStrDeparturedate = paraValueMap.get("departuredate");
        this.mStrArrivaldate = paraValueMap.get("arrivaldate");
        this.mStrBusinessclassoption = paraValueMap.get("businessclassoption");
        this.mStrBusinessclassprice = paraValueMap.get("businessclassprice");
        this.mStrEconomyclassoption = paraValueMap.get("economyclassoption");
        this.mStrEconomyclassprice = paraValueMap.get("economyclassprice");
        this.mStrFirstclassoption = paraValueMap.get("firstclassoption");
        this.mStrFirstclassprice = paraValueMap.get("firstclassprice");
        this.mStrFlightnumber = paraValueMap.get("flightnumber");
        this.mStrFrom = paraValueMap.get("from");
        this.mStrTo = paraValueMap.get("to");

    }

}
