/*
 * Builds a vertical 3D bar chart with JFreeChart from a two-dimensional array of values, saves it
 * as a 600 by 400 PNG at a fixed file path and returns that file's canonical path. The main method
 * runs this once on a small two-by-three sample table.
 */
package br.dsc.upe.poli.banco;

import java.awt.Color;
import java.io.File;
import java.io.IOException;

import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis3D;
import org.jfree.chart.axis.NumberAxis3D;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.entity.StandardEntityCollection;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer3D;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.general.DatasetUtilities;

/**
 * Esta classe será resposavel pela geração de gráficos (por hora somente grafico de barras).
 */
public class GeradorGrafico {
	
	public  GeradorGrafico (){
		System.out.println("construiu gerador");
	}
	
	public String geracaoGraficoBarras(double[][] dados) throws IOException{
		// Rows of dados become series and columns become categories, keyed by the two prefixes;
		// the sample table in main gives two series of three bars each.
		CategoryDataset dataset = DatasetUtilities.createCategoryDataset("Team ", "tatat", dados);
		 JFreeChart chart = null;
	        CategoryPlot plot = null;
	        
	        CategoryAxis3D categoryAxis = new CategoryAxis3D("País");							//Eixos do graficos
	        ValueAxis valueAxis = new NumberAxis3D("Taxa de Desemprego");
	        BarRenderer3D renderer3D =new BarRenderer3D();
	        plot = new CategoryPlot(dataset, categoryAxis, valueAxis, renderer3D);
	        plot.setOrientation(PlotOrientation.VERTICAL);
	        chart = new JFreeChart("País X Desemprego", JFreeChart.DEFAULT_TITLE_FONT,  plot, true); 
	        chart.setBackgroundPaint(new Color(249, 231, 236));
	        
	     ChartRenderingInfo info1=new ChartRenderingInfo(
	         new StandardEntityCollection());
	         
	         File file1 = new File("F:/jspTeste/WebContent/testes/teste.png");
	         
	         // A failure writing the file surfaces as the IOException declared by this method.
	         ChartUtilities.saveChartAsPNG(file1, chart, 600, 400,info1 );	//gera o arquivo!
	         
		// Resolving the canonical path can itself throw IOException.
		return file1.getCanonicalPath();
	}
	
	public static void main(String[] args) {
		
		GeradorGrafico geradorGrafico = new GeradorGrafico();
		
		try {
			double[][] data = { { 210, 300, 320 }, { 200, 304, 201 } };
			geradorGrafico.geracaoGraficoBarras(data);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
	}
	
}
