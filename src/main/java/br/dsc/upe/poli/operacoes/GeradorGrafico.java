/*
 * Renders a vertical 3D bar chart from a two-dimensional array of values. The axis labels and the
 * chart title come from the constructor. geracaoGraficoBarras builds the dataset, axes, renderer
 * and plot, wraps them in a chart with a legend and a tinted background, and saves it as a 600 by
 * 400 PNG. It returns that file's canonical path. main runs it once with sample data.
 */
package br.dsc.upe.poli.operacoes;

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

public class GeradorGrafico {
	
	private String eixoX;
	private String eixoY;
	private String nomeGrafico;
	
	public GeradorGrafico(String eixoX, String eixoY, String nomeGrafico) {
		super();
		this.eixoX = eixoX;
		this.eixoY = eixoY;
		this.nomeGrafico = nomeGrafico;
	}
	
	
	public String geracaoGraficoBarras(double [][]dados) throws IOException{
		// Each row of dados becomes a series and each column a category. Row keys take the prefix
		// plus a 1-based index, for example "Team 1", and column keys likewise, for example
		// "tatat1".
		CategoryDataset dataset = DatasetUtilities.createCategoryDataset("Team ", "tatat", dados);
		JFreeChart chart = null;
		CategoryPlot plot = null;
		CategoryAxis3D categoryAxis = new CategoryAxis3D(eixoX);
		ValueAxis valueAxis = new NumberAxis3D(eixoY);
		
		BarRenderer3D renderer3D = new BarRenderer3D();
		plot = new CategoryPlot(dataset, categoryAxis, valueAxis, renderer3D);
		plot.setOrientation(PlotOrientation.VERTICAL);
		
		// The last argument turns the legend on, which shows one entry per row series.
		chart = new JFreeChart(nomeGrafico,JFreeChart.DEFAULT_TITLE_FONT, plot, true);
		chart.setBackgroundPaint(new Color( 249, 231, 236 ));

		// Area and entity data for the chart is collected here during rendering.
		ChartRenderingInfo info = new ChartRenderingInfo(new StandardEntityCollection());

		// The path is fixed, so each call overwrites the same file. If the folder is missing, the
		// save throws IOException.
		File file1 = new File("F:/jspTeste/WebContent/testes/teste.png");
		ChartUtilities.saveChartAsPNG(file1, chart, 600, 400, info);
		
		return file1.getCanonicalPath();
	}
	
	public static void main(String[] args) {
			
		GeradorGrafico geradorGrafico = new GeradorGrafico("País", "Taxa de desemprego", "País X Desemprego");
		try {
			// Two rows of three values give two series with three bars each.
			double [][]data = {{210, 300, 320}, {200, 304, 201}};
			geradorGrafico.geracaoGraficoBarras(data);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}	
}
